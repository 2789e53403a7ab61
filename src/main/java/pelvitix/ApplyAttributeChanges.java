/*
 * Once loading finishes, raises the upper bound of two ranged attributes to 99999999 and rewrites
 * one modifier and the damage bonus of a mob effect. The casts to the mixin interfaces rely on
 * Mixin having applied those interfaces to the vanilla classes. onLoadComplete is called from the
 * mod event bus.
 */
package pelvitix;

import pelvitix.mixin.AttackDamageMobEffectMixin;
import pelvitix.mixin.MobEffectMixin;
import pelvitix.mixin.RangedAttributeMixin;

import java.util.Map;
import java.util.UUID;

import net.minecraft.world.effect.AttackDamageMobEffect;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.RangedAttribute;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLLoadCompleteEvent;

@Mod.EventBusSubscriber(modid = "witcherworld", bus = Mod.EventBusSubscriber.Bus.MOD)
public class ApplyAttributeChanges
{

    public static void applyChanges(RangedAttribute attribute, int new_val) {

        RangedAttributeMixin mixinAttribute = (RangedAttributeMixin) attribute;

        // The setter and the log are skipped when the value already equals new_val, so a repeat
        // call with the same number changes nothing.
        if (attribute.m_147362_() != new_val) { // Avoid unnecessary updates
            WitcherWorld.LOGGER.debug("Modifying maximum value for {} from {} to {}.", attribute, attribute.m_147362_(), new_val);
            mixinAttribute.setMaxValueMixin(new_val);
        }
    }

    public static void applyEffectChanges(MobEffect effect, Attribute attribute, AttributeModifier modifier, double bonus){
        MobEffectMixin mobmixin = (MobEffectMixin) effect;
        WitcherWorld.LOGGER.debug("Modifying MobEffect Attributes for {} to {}.", effect, modifier);
        Map<Attribute, AttributeModifier> oldModifier = mobmixin.getModifierMap();
        // Map.replace only acts when attribute is already a key, so an effect without that
        // attribute keeps its map unchanged.
        oldModifier.replace(attribute, modifier);
        mobmixin.setModifier(oldModifier);

        // A bonus of 0.0 leaves the effect's own bonus as it is, and the type check keeps the cast
        // below from failing on other effects.
        if(bonus != 0.0 && effect instanceof AttackDamageMobEffect){
            AttackDamageMobEffectMixin attackDamageMixin = (AttackDamageMobEffectMixin) effect;
            attackDamageMixin.setModifier(bonus);
        }

    }

    @SubscribeEvent
    public static void onLoadComplete(FMLLoadCompleteEvent event) {
        // Call the function to apply changes
        applyChanges((RangedAttribute) Attributes.f_22284_, 99999999);
        applyChanges((RangedAttribute) Attributes.f_22276_, 99999999);

        // The modifier's amount is 0 with MULTIPLY_TOTAL, and the UUID string serves as both its
        // id and its name; the 0.30 goes to the attack damage bonus setter.
        applyEffectChanges(MobEffects.f_19600_, Attributes.f_22281_,
                new AttributeModifier(UUID.fromString("648D7064-6A60-4F59-8ABE-C2C23A6DD7A9"), "648D7064-6A60-4F59-8ABE-C2C23A6DD7A9", 0, AttributeModifier.Operation.MULTIPLY_TOTAL),
                0.30
        );
    }
}
