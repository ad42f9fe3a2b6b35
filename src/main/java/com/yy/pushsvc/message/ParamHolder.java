/*
 * Holds a name with its named parameters, kept sorted by key.
 */
package com.yy.pushsvc.message;

import java.util.Map;
import java.util.TreeMap;

public class ParamHolder {

    public String name;
    public Map<String, Object> params = new TreeMap<String, Object>();
}
