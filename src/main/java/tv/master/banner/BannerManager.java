package tv.master.banner;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;

import java.lang.reflect.Field;
import java.util.Map;

import tv.master.jce.YaoGuo.Banner;

/**
 * Opens banners: each activity added here declares with {@link ActivityMeta} the target types it
 * opens; a banner of that type starts it with the banner's params as string extras, and the
 * activity's {@link IntentExtra} fields take them back with {@link #inject}.
 */
public final class BannerManager {
    private static final BannerManager INSTANCE = new BannerManager();
    /** The id of the banner that opened an activity. */
    static final String EXTRA_BANNER_ID = "tv.master.banner.BANNER_ID";

    private final SparseArray<Class<? extends Activity>> targets = new SparseArray<>();

    private BannerManager() {
    }

    public static BannerManager getInstance() {
        return INSTANCE;
    }

    /**
     * Registers the activity for every target type of its ActivityMeta; a class without one is
     * ignored.
     */
    public BannerManager add(Class<? extends Activity> activityClass) {
        ActivityMeta meta = activityClass.getAnnotation(ActivityMeta.class);
        if (meta != null) {
            for (int type : meta.value()) {
                targets.put(type, activityClass);
            }
        }
        return this;
    }

    /**
     * Starts the activity registered for the banner's target type, with its params as extras and
     * its id as the source ({@link #getBannerId}).
     * Returns false, opening nothing, for a null banner or activity or an unknown type.
     */
    public boolean openBanner(Activity activity, Banner banner) {
        if (activity == null || banner == null) {
            return false;
        }
        Class<? extends Activity> target = targets.get(banner.targetType);
        if (target == null) {
            return false;
        }
        Intent intent = new Intent(activity, target);
        intent.putExtra(EXTRA_BANNER_ID, banner.bannerId);
        Map<String, String> params = banner.params;
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                intent.putExtra(entry.getKey(), entry.getValue());
            }
        }
        activity.startActivity(intent);
        return true;
    }

    /**
     * The id of the banner that opened the activity of this intent, or 0 when no banner did.
     */
    public static int getBannerId(Intent intent) {
        return intent == null ? 0 : intent.getIntExtra(EXTRA_BANNER_ID, 0);
    }

    /**
     * True when a banner opened the activity of this intent.
     */
    public static boolean isFromBanner(Intent intent) {
        return intent != null && intent.hasExtra(EXTRA_BANNER_ID);
    }

    /**
     * Sets each {@link IntentExtra} field of the activity (and its superclasses) whose extra is
     * present in its intent. Extras given as text (banner params) are parsed to the field's type;
     * a text that does not parse leaves the field as it was.
     */
    public void inject(Activity activity) {
        Intent intent = activity.getIntent();
        Bundle extras = intent == null ? null : intent.getExtras();
        if (extras == null) {
            return;
        }
        for (Class<?> c = activity.getClass(); c != null && c != Activity.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                IntentExtra extra = field.getAnnotation(IntentExtra.class);
                if (extra == null || !extras.containsKey(extra.value())) {
                    continue;
                }
                Object value = convert(extras.get(extra.value()), field.getType());
                if (value != null) {
                    try {
                        field.setAccessible(true);
                        field.set(activity, value);
                    } catch (IllegalAccessException ignored) {
                        // A final field keeps its value.
                    }
                }
            }
        }
    }

    static Object convert(Object value, Class<?> type) {
        if (value == null) {
            return null;
        }
        if (type.isInstance(value) || (value instanceof Boolean && type == boolean.class)) {
            return value;
        }
        if (value instanceof Number) {
            Number number = (Number) value;
            if (type == int.class || type == Integer.class) {
                return number.intValue();
            } else if (type == long.class || type == Long.class) {
                return number.longValue();
            } else if (type == float.class || type == Float.class) {
                return number.floatValue();
            } else if (type == double.class || type == Double.class) {
                return number.doubleValue();
            }
        }
        String text = String.valueOf(value).trim();
        try {
            if (type == String.class) {
                return text;
            } else if (type == int.class || type == Integer.class) {
                return Integer.valueOf(text);
            } else if (type == long.class || type == Long.class) {
                return Long.valueOf(text);
            } else if (type == boolean.class || type == Boolean.class) {
                return Boolean.valueOf(text);
            } else if (type == float.class || type == Float.class) {
                return Float.valueOf(text);
            } else if (type == double.class || type == Double.class) {
                return Double.valueOf(text);
            }
        } catch (NumberFormatException e) {
            return null;
        }
        return null;
    }
}
