/*
 * Block item for the deer post that renders in hand through an AzureLib geo renderer.
 * getRenderProvider returns a supplier built once by GeoItem.makeRenderer. createRenderer gives
 * the consumer a RenderProvider that creates DeerPostItemRender lazily.
 */
package pelvitix.items;

import java.util.function.Consumer;
import java.util.function.Supplier;

import mod.azure.azurelib.animatable.GeoItem;
import mod.azure.azurelib.animatable.client.RenderProvider;
import mod.azure.azurelib.core.animatable.instance.AnimatableInstanceCache;
import mod.azure.azurelib.core.animatable.instance.InstancedAnimatableInstanceCache;
import mod.azure.azurelib.core.animation.AnimatableManager;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.level.block.Block;

/**
 * Block item for the deer post, drawn through an animated item renderer instead of a plain item
 * model.
 */
public class DeerPostItem extends BlockItem implements GeoItem {

	public DeerPostItem(Block block, Properties properties) {
		super(block, properties);
	}

	/**
	 * No animation controllers are registered, so the item has no animations to play.
	 */
	@Override
	public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {

	}

	/**
	 * One cache per item instance, returned unchanged by getAnimatableInstanceCache.
	 */
	private AnimatableInstanceCache factory = new InstancedAnimatableInstanceCache(this);

	@Override
	public AnimatableInstanceCache getAnimatableInstanceCache() {
		return factory;
	}

	@Override
	public void createRenderer(Consumer<Object> consumer) {
		consumer.accept(new RenderProvider() {
			private DeerPostItemRender renderer = null;

			@Override
			public BlockEntityWithoutLevelRenderer getCustomRenderer() {
				// The renderer is built on the first request rather than when the item is created,
				// and every later call reuses that same instance.
				if ((renderer == null))
					this.renderer = new DeerPostItemRender();
				return this.renderer;
			}
		});
	}

	/**
	 * Created once per item and returned by getRenderProvider.
	 */
	private final Supplier<Object> renderProvider = GeoItem.makeRenderer(this);

	@Override
	public Supplier<Object> getRenderProvider() {
		return this.renderProvider;
	}
}
