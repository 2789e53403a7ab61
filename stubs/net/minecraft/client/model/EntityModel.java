// Stand-in for Minecraft's EntityModel: only what witcherworld calls; not the real class.
package net.minecraft.client.model;

import java.util.function.Function;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public abstract class EntityModel<T extends Entity> extends Model {
    public float f_102608_;
    public boolean f_102609_;
    public boolean f_102610_ = true;

    protected EntityModel() {
        this(RenderType::m_110473_);
    }

    protected EntityModel(Function<ResourceLocation, RenderType> renderType) {
        super(renderType);
    }

    // setupAnim
    public abstract void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch);

    // prepareMobModel
    public void m_6839_(T entity, float limbSwing, float limbSwingAmount, float partialTick) {
    }

    // copyPropertiesTo: attack time, riding and young
    public void m_102624_(EntityModel<T> other) {
        other.f_102608_ = this.f_102608_;
        other.f_102609_ = this.f_102609_;
        other.f_102610_ = this.f_102610_;
    }
}
