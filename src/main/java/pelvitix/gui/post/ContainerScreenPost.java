/*
 * Screen with two tabbed lists of teleport posts, one for minecraft:overworld and one for
 * witcherworld:velen; the public index field picks which list is shown and takes input. m_7856_
 * rebuilds both lists and the two tab buttons, whose presses only set index to 0 or 1. Each
 * PostsList compares its own id with index, so that field is the only switching state the screen
 * and its lists share.
 */
package pelvitix.gui.post;

import com.mojang.blaze3d.systems.RenderSystem;

import pelvitix.gui.WitcherScreen;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

public class ContainerScreenPost extends WitcherScreen<ContainerPost> {

    public int edgeSpacingX;
    public Inventory inv;

    public ContainerScreenPost(ContainerPost menu, Inventory inv, Component title) {
        super(menu, title);
        this.inv = inv;
        this.imageWidth = 157;
        this.imageHeight = 234;
    }

    public List<PostsList> posts = new ArrayList<>();

    private Button ow;
    private Button velen;

    public int index = 0;

    @Override
    protected void m_7856_() {
        // Clearing first keeps repeated init calls from stacking old lists, and rebuilding means
        // the lists show the player's posts as they are now.
        posts.clear();
        this.edgeSpacingX = (this.f_96543_ - f_96541_.f_91080_.f_96543_) / 2;
        PostsList plistOW = new PostsList(this, 120, 188, f_96541_, 0, "minecraft:overworld", inv.f_35978_);
        // The list is 120 wide, so an x of half the screen width minus 61 centres it; at width 400
        // it starts at 139.
        plistOW.m_93507_(this.f_96543_ / 2 - 61);
        posts.add(plistOW);
        this.m_7787_(plistOW);
        PostsList plistVelen = new PostsList(this, 120, 188, f_96541_, 1, "witcherworld:velen", inv.f_35978_);
        plistVelen.m_93507_(this.f_96543_ / 2 - 61);
        posts.add(plistVelen);
        this.m_7787_(plistVelen);

        // Tab buttons sit 170 left of centre and are 90 by 20; at screen height 240 the overworld
        // tab is at y 30 and the Velen tab at y 50, directly beneath it.
        ow = this.m_7787_(Button.m_253074_(Component.m_237115_("witcherworld.ui.overworld"), (button) -> {
           index = 0;
        }).m_252987_(this.f_96543_ / 2 - 170, this.f_96544_ / 4 - 30, 90, 20).m_253136_());
        this.m_7787_(ow);
        velen = this.m_7787_(Button.m_253074_(Component.m_237115_("witcherworld.ui.velen"), (button) -> {
            index = 1;
        }).m_252987_(this.f_96543_ / 2 - 170, this.f_96544_ / 4 - 10, 90, 20).m_253136_());
        this.m_7787_(velen);

        super.m_7856_();
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTicks) {
        RenderSystem.setShader(GameRenderer::m_172817_);
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
        int edgeSpacingX = (this.f_96543_ - this.imageWidth) / 2;
        int edgeSpacingY = (this.f_96544_ - this.imageHeight) / 2;
        graphics.m_280218_(TEXTURE, edgeSpacingX, 15, 0, 0, this.imageWidth, this.imageHeight);

        // Every list's render is called, but each one draws only when its id matches index;
        // m_7522_ is called on the matching list on every frame.
        posts.forEach((e) -> {
            e.m_88315_(graphics, mouseX, mouseY, partialTicks);
            if(index == e.id)
                this.m_7522_(e);
        });

        ow.m_88315_(graphics, mouseX, mouseY, partialTicks);
        velen.m_88315_(graphics, mouseX, mouseY, partialTicks);
    }

    @Override
    public boolean m_6050_(double mouseX, double mouseY, double delta) {
        // Scrolling goes only to the list whose id equals index; the superclass sees it only when
        // no list has that id.
        for(int i = 0; i < posts.size(); i++) {
            if(index == posts.get(i).id) {
                return posts.get(i).m_6050_(mouseX, mouseY, delta);
            }
        }

        return super.m_6050_(mouseX, mouseY, delta);
    }

    private static final ResourceLocation TEXTURE = new ResourceLocation("witcherworld", "textures/gui/post_gui.png");
}
