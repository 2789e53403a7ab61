/*
 * Block item that AzureLib renders on the item side with a geo model. createRenderer hands
 * AzureLib a provider that builds one HangedBodyItemRender on first request and reuses it after
 * that. makeRenderer wraps this for getRenderProvider, and the instance cache holds the
 * per-instance animation data. No animation controllers are registered.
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
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class HangedBodyItem  extends BlockItem implements GeoItem {

	public HangedBodyItem( Block block, Properties properties) {
		super(block, properties);
	}

	@Override
	protected boolean m_7429_(BlockPlaceContext context, BlockState state) {
		// The placement result is exactly the parent's; this override adds no condition.
		boolean neighbors = super.m_7429_(context, state);
		return neighbors;
	}
	@Override
	public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {

	}
	
	/**
	 * Built with this item as the animatable and returned unchanged by getAnimatableInstanceCache.
	 */
	private AnimatableInstanceCache factory = new InstancedAnimatableInstanceCache(this);

	@Override
	public AnimatableInstanceCache getAnimatableInstanceCache() {
		return factory;
	}

	@Override
	public void createRenderer(Consumer<Object> consumer) {
		consumer.accept(new RenderProvider() {
			private HangedBodyItemRender renderer = null;

			@Override
			public BlockEntityWithoutLevelRenderer getCustomRenderer() {
				// Lazy creation means the renderer and its model are only built once a render asks
				// for them; each provider keeps its own renderer from then on.
				if ((renderer == null))
					this.renderer = new HangedBodyItemRender();
				return this.renderer;
			}
		});
	}

	/**
	 * Set by the field initializer during construction, so it exists before any getRenderProvider
	 * call.
	 */
	private final Supplier<Object> renderProvider = GeoItem.makeRenderer(this);

	@Override
	public Supplier<Object> getRenderProvider() {
		return this.renderProvider;
	}
}
