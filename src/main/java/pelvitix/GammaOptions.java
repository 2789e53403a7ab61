/*
 * Keeps a static handle on the client's gamma option and reads and writes it. setGamma records the
 * replaced value in oldGamma only when the new value differs, so repeating the same value leaves
 * oldGamma unchanged.
 */
package pelvitix;

import java.util.Timer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.OptionInstance;

public class GammaOptions {

    private static final OptionInstance<Double> gamma = Minecraft.m_91087_().f_91066_.m_231927_();
    private static double oldGamma;
    private static Timer transitionTimer = null;

    public static double getGamma() {
        return gamma.m_231551_();
    }

    public static double getOldGamma() {
        return oldGamma;
    }

    public static void setGamma(double newValue) {
        if (getGamma() != newValue) {
            oldGamma = getGamma();
            gamma.m_231514_(newValue);
        }
    }
}
