/*
 * Screen for renaming the post at the menu's position. During m_7856_ it finds the PostBlockEntity
 * at that position in the player's level, prefills the text box with the stored post name, and
 * adds the text box plus confirm and cancel buttons. Confirm writes the typed name into the block
 * entity's post_data and the matching record in the player's IPostsInfo capability, then sends
 * both to the server. m_88315_ draws the background texture and then the three widgets.
 */
package pelvitix.gui.post;

import com.mojang.blaze3d.systems.RenderSystem;

import pelvitix.blocks.tile.PostBlockEntity;
import pelvitix.capability.tp_posts.IPostsInfo;
import pelvitix.capability.tp_posts.PostsInfoCapability;
import pelvitix.gui.WitcherScreen;
import pelvitix.gui.bestiary.UsefulSlot;
import pelvitix.network.Networking;
import pelvitix.network.TESyncPacket;
import pelvitix.network.UpdatePostInfoToServerPacket;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

public class ContainerScreenPostName extends WitcherScreen<ContainerPostName> {

    public int edgeSpacingX;
    public Inventory inv;
    public ContainerPostName cont;

    public ContainerScreenPostName(ContainerPostName menu, Inventory inv, Component title) {
        super(menu, title);
        this.inv = inv;
        cont = menu;
        // These dimensions set both the texture region drawn in m_88315_ and the vertical centring
        // used for the widgets.
        this.imageWidth = 256;
        this.imageHeight = 35;
    }

    private EditBox text;

    private Button confirm;
    private Button cancel;

    @Override
    protected void m_7856_() {
        this.edgeSpacingX = (this.f_96543_ - f_96541_.f_91080_.f_96543_) / 2;
        // Centres the 35-pixel panel vertically; with f_96544_ at 240, (240 - 35) / 2 = 102, so
        // the text box's y is (int) (102 - 22.5) = 79.
        int edgeSpacingY = (this.f_96544_ - this.imageHeight) / 2;

        this.text = new EditBox(this.f_96547_, this.f_96543_ / 2 - 120, (int) (edgeSpacingY - 22.5), 240, 20, Component.m_237115_("advMode.command"));
        this.text.m_94199_(40);
        PostBlockEntity be = (PostBlockEntity) inv.f_35978_.m_9236_().m_7702_(cont.position);
        // If no block entity or post_data is found, the box simply starts empty.
        if(be != null && be.post_data != null)
            this.text.m_94144_(be.post_data.getName());

        this.text.setFGColor(8677440);
        this.m_7787_(this.text);

        this.confirm = this.m_7787_(Button.m_253074_(CommonComponents.f_130655_, (button) -> {
            // The block entity is looked up again at click time instead of reusing the one from
            // setup.
            PostBlockEntity be2 = (PostBlockEntity) inv.f_35978_.m_9236_().m_7702_(cont.position);
            if(be2 != null && be2.post_data != null) {
                be2.post_data.setName(text.m_94155_());
                Networking.INSTANCE.sendToServer(new TESyncPacket(cont.position, be2.m_5995_()));
                // The name is set on the block entity first, then on the capability's entry with
                // the same id; the whole serialized capability is sent, not just the changed post.
                IPostsInfo inf = PostsInfoCapability.getInfo(inv.f_35978_).orElse(null);
                if(inf != null) {
                    inf.getPost(be2.post_data.getId()).setName(text.m_94155_());
                    Networking.sendToServer(new UpdatePostInfoToServerPacket((CompoundTag) inf.serializeNBT()));
                }
            }
            // This runs whether or not the update happened, just as in the cancel handler.
            this.m_7379_();
        }).m_252987_(this.f_96543_ / 2 - 4 - 121, this.f_96544_ / 4 + 120 - 64, 90, 20).m_253136_());

        this.cancel = m_7787_(Button.m_253074_(CommonComponents.f_130656_, (button) -> {
            this.m_7379_();
        }).m_252987_(this.f_96543_ / 2 - 4 + 40,  this.f_96544_ / 4 + 120 - 64, 90, 20).m_253136_());

        super.m_7856_();
    }

    List<UsefulSlot> useSlot = new ArrayList<>();

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTicks) {
        RenderSystem.setShader(GameRenderer::m_172817_);
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
        int edgeSpacingX = (this.f_96543_ - this.imageWidth) / 2;
        int edgeSpacingY = (this.f_96544_ - this.imageHeight) / 2;
        // Drawn 30 pixels above the centred position; with the numbers above, y = 102 - 30 = 72.
        graphics.m_280218_(TEXTURE, edgeSpacingX, edgeSpacingY - 30, 0, 0, this.imageWidth, this.imageHeight);

        // The widgets are drawn here directly, after the background, and no super call follows.
        text.m_88315_(graphics, mouseX, mouseY, partialTicks);
        confirm.m_88315_(graphics, mouseX, mouseY, partialTicks);
        cancel.m_88315_(graphics, mouseX, mouseY, partialTicks);
    }


    private static final ResourceLocation TEXTURE = new ResourceLocation("witcherworld", "textures/gui/post_name_gui.png");
}
