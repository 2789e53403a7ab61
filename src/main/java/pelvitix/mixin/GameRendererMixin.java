/*
 * Declares an empty mixin on GameRenderer that adds no fields or methods, so rendering is
 * unchanged.
 */
package pelvitix.mixin;

import net.minecraft.client.renderer.GameRenderer;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(value = GameRenderer.class)
public abstract class GameRendererMixin {

}
