// Stand-in for the YY protocol SDK's event base (outside code, not served by any registry).
package com.yyproto.base;

public abstract class ProtoEvent {
}
