// Replacement for the Nifty dialog's show effects (the app uses the fade-in).
package lib;

public enum Effectstype {
    /**
     * Only Fadein exists here; the library's enum offers many effects.
     */
    Fadein
}
