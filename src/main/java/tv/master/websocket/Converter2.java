/*
 * Defines a generic single-method conversion and an abstract factory for obtaining converters.
 */
package tv.master.websocket;

import okio.ByteString;

public interface Converter2<INPUT, OUTPUT> {
    OUTPUT convert(INPUT input);

    /**
     * Every lookup returns null by default, so subclasses override only the directions they
     * support and callers must check for null.
     */
    abstract class ConverterFactory<INPUT> {

        public Converter2<ByteString, ?> byteStringConverter(ByteString value) {
            return null;
        }

        public Converter2<String, ?> stringConverter(String value) {
            return null;
        }


        public Converter2<INPUT, ByteString> requestConverter(Object input) {
            return null;
        }

        public Converter2<INPUT, String> stringRequestConverter(Object input) {
            return null;
        }
    }
}
