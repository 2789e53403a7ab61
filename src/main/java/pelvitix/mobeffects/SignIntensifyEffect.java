/*
 * A mob effect whose only custom rule is its duration check, which returns true when duration is
 * an exact multiple of 25 >> amplifier.
 */
package pelvitix.mobeffects;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class SignIntensifyEffect extends MobEffect {
   public SignIntensifyEffect(MobEffectCategory category, int color) {
      super(category, color);
   }
   @Override
   public boolean m_6584_(int duration, int amplifier) {
      int interval = 25 >> amplifier;
      if (interval > 0) {
         return duration % interval == 0;
      } else {
         return true;
      }
   }
}
