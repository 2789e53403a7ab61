// Stand-in for Minecraft's PlayerModel: only what witcherworld calls; not the real class.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.world.entity.LivingEntity;

public class PlayerModel<T extends LivingEntity> extends HumanoidModel<T> {
    private final boolean slim;

    public PlayerModel(ModelPart root, boolean slim) {
        // Looks up no sleeve or jacket parts, unlike the game.
        super(root, RenderType::m_110473_);
        this.slim = slim;
    }
}
