/*
 * Renders the hanged body tile with a GeoBlockRenderer built around a HangedBodyModel.
 */
package pelvitix.blocks.tile;

import mod.azure.azurelib.renderer.GeoBlockRenderer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.Nullable;

public class HangedBodyRender extends GeoBlockRenderer<HangedBodyTile> {

	public HangedBodyRender() {
		super(new HangedBodyModel());
	}
	@Override
	public RenderType getRenderType(HangedBodyTile animatable, ResourceLocation texture, @Nullable MultiBufferSource bufferSource, float partialTick) {
		// The passed texture is not used; the render type is built from the texture location this
		// renderer reports for the tile.
		return RenderType.m_110473_(getTextureLocation(animatable));
	}
}
