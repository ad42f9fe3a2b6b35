// Stand-in for the YY protocol SDK's request base (outside code, not served by any registry).
package com.yyproto.base;

public abstract class ProtoReq {
}
