/*
 * Accessor interface that lets callers cast a RangedAttribute to it and overwrite its minValue and
 * maxValue bounds; @Mutable allows these setters even if the fields are final.
 */
package pelvitix.mixin;

import net.minecraft.world.entity.ai.attributes.RangedAttribute;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(RangedAttribute.class)
public interface RangedAttributeMixin {

    @Accessor("minValue")
    @Mutable
    void setMinValueMixin(double value);

    @Accessor("maxValue")
    @Mutable
    void setMaxValueMixin(double value);
}
