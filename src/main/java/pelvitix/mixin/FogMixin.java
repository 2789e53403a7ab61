/*
 * Declares an empty mixin on FogRenderer that adds no fields or methods, so fog rendering is
 * unchanged.
 */
package pelvitix.mixin;

import net.minecraft.client.renderer.FogRenderer;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(value = FogRenderer.class)
public class FogMixin {

}
