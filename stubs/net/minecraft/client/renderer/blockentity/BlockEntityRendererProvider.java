// Stand-in for Minecraft's BlockEntityRendererProvider: only what witcherworld calls; not the real class.
package net.minecraft.client.renderer.blockentity;

import net.minecraft.client.gui.Font;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.world.level.block.entity.BlockEntity;

@FunctionalInterface
public interface BlockEntityRendererProvider<T extends BlockEntity> {
    // create
    BlockEntityRenderer<T> m_173570_(Context context);

    class Context {
        private final EntityRenderDispatcher entityRenderer;
        private final EntityModelSet modelSet;
        private final Font font;

        /**
         * Keeps three parts; Minecraft's context also carries the block entity, block and item
         * renderers.
         */
        public Context(EntityRenderDispatcher entityRenderer, EntityModelSet modelSet, Font font) {
            this.entityRenderer = entityRenderer;
            this.modelSet = modelSet;
            this.font = font;
        }

        // getEntityRenderer
        public EntityRenderDispatcher m_234447_() {
            return this.entityRenderer;
        }

        // getFont
        public Font m_173586_() {
            return this.font;
        }
    }
}
