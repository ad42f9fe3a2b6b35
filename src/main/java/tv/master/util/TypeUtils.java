package tv.master.util;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.lang.annotation.Annotation;
import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;

public final class TypeUtils {

    @Nullable
    @SuppressWarnings("unchecked")
    public static <T> T createTypeArgInstance(Object object, int i) {
        try {
            // Only the immediate superclass is read. A deeper subclass that does not restate the
            // type arguments gets a plain Class here, so the cast fails.
            ParameterizedType type = (ParameterizedType) object.getClass().getGenericSuperclass();
            return (T) ((Class) type.getActualTypeArguments()[i]).newInstance();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (ClassCastException e) {
            e.printStackTrace();
        }

        return null;
    }

    @Nullable
    public static Class<?> classForName(String clazz) {
        Class<?> classType = null;
        try {
            // The one-argument form also initializes the class. A missing class yields null rather
            // than an exception.
            classType = Class.forName(clazz);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return classType;

    }

    /**
     * Obtain an annotation from a given class.
     *
     * @throws NullPointerException in case of desired annotation not present on the given class type.
     */
    @NonNull
    public static <T extends Annotation> T getAnnotationOrThrow(Class clazz,
                                                                Class<T> annotationClass) {
        if (!clazz.isAnnotationPresent(annotationClass)) {
            throw new NullPointerException(clazz.getName() + " hasn't " +
                    annotationClass.getName() + " annotation");
        }
        return getAnnotation(clazz, annotationClass);
    }

    @Nullable
    public static <T extends Annotation> T getAnnotation(Class clazz, Class<T> annotationClass) {
        return (T) clazz.getAnnotation(annotationClass);
    }

    /**
     * Returns true if the given type is a {@link Class} that is assignable to clazz.
     */
    public static boolean isRawTypeAssignable(Type type,
                                              Class clazz) {
        // Only plain classes count, so List<String> returns false even when List itself would be
        // assignable.
        if (!(type instanceof Class)) {
            return false;
        }

        return clazz.isAssignableFrom((Class<?>) type);
    }

    /**
     * A {@link java.lang.reflect.Type} utility method to get the raw Class.
     *
     * @param genericClass maybe {@link Class}, {@link java.lang.reflect.ParameterizedType},
     *                     {@link GenericArrayType}, {@link TypeVariable} or {@link WildcardType}.
     * @return the Class.
     */
    public static Class<?> getRawClass(Type genericClass) {
        if (genericClass instanceof Class) {
            // class: `/xxx/EntityClassName.class`
            return (Class<?>) genericClass;
        } else if (genericClass instanceof ParameterizedType) {
            // generic type:
            // `List<xxx.EntityClz>`, the raw type is `List`
            Type rawType = ((ParameterizedType) genericClass).getRawType();
            if (rawType instanceof Class<?>) {
                return (Class<?>) rawType;
            } else {
                throw new IllegalArgumentException();
            }
        } else if (genericClass instanceof GenericArrayType) {
            // generic type: `List<xxx.EntityClz>[]`, `Map<?,?>[]`
            // returns the array class of the raw component class
            Class<?> componentClass = getRawClass(((GenericArrayType) genericClass).getGenericComponentType());
            // The zero-length array exists only to obtain its class; for example, component List
            // gives List[].class.
            return Array.newInstance(componentClass, 0).getClass();
        } else if (genericClass instanceof TypeVariable<?>) {
            // Bounds are ignored, so T extends Number still resolves to Object.
            return Object.class;
        } else if (genericClass instanceof WildcardType) {
            Type[] upperBounds = ((WildcardType) genericClass).getUpperBounds();
            // A wildcard always reports at least one upper bound, Object when none is declared. So
            // "? super Integer" resolves to Object and "? extends Number" to Number.
            return getRawClass(upperBounds[0]);
        } else {
            String className = genericClass.getClass().getName();
            throw new IllegalArgumentException("Expected a Class, ParameterizedType, or GenericArrayType, but <"
                    + genericClass + "> is of type " + className);
        }
    }


    @NonNull
    public static <T> T requireNonNull(T obj) {
        if (obj == null)
            throw new NullPointerException();
        return obj;
    }

    public static <T> T requireNonNullWithMessage(T obj, @Nullable Object message) {
        if (obj == null) {
            // A null message becomes the text "null".
            throw new NullPointerException(String.valueOf(message));
        }
        return obj;
    }
}
