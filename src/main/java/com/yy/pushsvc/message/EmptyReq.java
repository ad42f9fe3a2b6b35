package com.yy.pushsvc.message;

import com.yy.pushsvc.Marshallable;

/**
 * Request with no body fields of its own; it relies entirely on the defaults in Marshallable.
 */
public class EmptyReq extends Marshallable
{
    // With no member
}
