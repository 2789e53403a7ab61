/*
 * Block item whose item-side look comes from AzureLib. createRenderer supplies a provider that
 * builds one StoneChestItemRender lazily and reuses it, and makeRenderer wraps that for
 * getRenderProvider. An AzureLib instance cache holds the animation data. No animation controllers
 * are registered.
 */
package pelvitix.items;

import java.util.function.Consumer;
import java.util.function.Supplier;

import mod.azure.azurelib.animatable.GeoItem;
import mod.azure.azurelib.animatable.client.RenderProvider;
import mod.azure.azurelib.core.animatable.instance.AnimatableInstanceCache;
import mod.azure.azurelib.core.animation.AnimatableManager;
import mod.azure.azurelib.util.AzureLibUtil;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public class StoneChestItem extends BlockItem implements GeoItem {

	public StoneChestItem(Block block, Properties properties) {
		super(block, properties);
	}

	@Override
	public void createRenderer(Consumer<Object> consumer) {
		consumer.accept(new RenderProvider() {
			private StoneChestItemRender renderer = null;

			@Override
			public BlockEntityWithoutLevelRenderer getCustomRenderer() {
				// Built on the first render request only, so the model is not created until a
				// render needs it.
				if ((renderer == null))
					this.renderer = new StoneChestItemRender();
				return this.renderer;
			}
		});
	}

	/**
	 * Set during construction; getRenderProvider returns this one supplier every time.
	 */
	private final Supplier<Object> renderProvider = GeoItem.makeRenderer(this);

	@Override
	public Supplier<Object> getRenderProvider() {
		return this.renderProvider;
	}

	@Override
	public void registerControllers(AnimatableManager.ControllerRegistrar controllerRegistrar) {
	}

	/**
	 * Returned unchanged by getAnimatableInstanceCache.
	 */
	private AnimatableInstanceCache factory = AzureLibUtil.createInstanceCache(this);

	@Override
	public AnimatableInstanceCache getAnimatableInstanceCache() {
		return factory;
	}

}
