/*
 * Accessor interface for MobEffect's attributeModifiers map: callers cast a MobEffect to it to
 * read the map or replace it, and @Mutable lets the setter assign the field even if it is final.
 */
package pelvitix.mixin;

import java.util.Map;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(MobEffect.class)
public interface MobEffectMixin {

    @Accessor("attributeModifiers")
    @Mutable
    void setModifier(Map<Attribute, AttributeModifier> modifiers);

    @Accessor("attributeModifiers")
    @Mutable
    Map<Attribute, AttributeModifier> getModifierMap();
}
