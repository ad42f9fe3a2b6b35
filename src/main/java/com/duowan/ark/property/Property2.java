/*
 * A Property subclass that adds nothing; both constructors pass the default value and the optional
 * name straight to Property.
 */
package com.duowan.ark.property;

/**
 * 可观察的值，见 {@link Property}
 */
public class Property2<T> extends Property<T> {

    public Property2(T defaultValue) {
        super(defaultValue);
    }

    public Property2(T defaultValue, String name) {
        super(defaultValue, name);
    }
}
