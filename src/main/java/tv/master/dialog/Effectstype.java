/*
 * Maps each dialog effect to the DialogAnimator subclass that plays it; getAnimator builds a fresh
 * animator through reflection on each call.
 */
package tv.master.dialog;

public enum Effectstype {

    Fadein(FadeInAnimator.class),
    SlideBottom(SlideInAnimator.class);

    private Class<? extends DialogAnimator> effectsClazz;

    private Effectstype(Class<? extends DialogAnimator> mclass) {
        effectsClazz = mclass;
    }

    /**
     * Needs a public no-argument constructor on the class; if reflection fails, the checked
     * exception becomes an Error.
     */
    public DialogAnimator getAnimator() {
        DialogAnimator bas = null;
        try {
            bas = effectsClazz.newInstance();
        } catch (ClassCastException e) {
            throw new Error("Can not init animatorClazz instance");
        } catch (InstantiationException e) {
            throw new Error("Can not init animatorClazz instance");
        } catch (IllegalAccessException e) {
            throw new Error("Can not init animatorClazz instance");
        }
        return bas;
    }

}
