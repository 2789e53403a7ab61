/*
 * A cape render layer that draws a Witcher-class player's steel and silver swords on their back,
 * taking them from the inventory capability. Each call resets the chosen stacks, then exits unless
 * the class capability says WITCHER and the cape-visibility checks pass. It scans the inventory
 * for SilverSword and SteelSword items that match neither hand stack, then renders the steel and
 * silver picks with their own offsets. The two slot fields persist between calls, while the stack
 * fields are cleared at the start of each call.
 */
package pelvitix;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import pelvitix.capability.PlayerClass.IPlayerClass;
import pelvitix.capability.PlayerClass.PlayerClassCapability;
import pelvitix.capability.items.IPlayerInventory;
import pelvitix.capability.items.PlayerInvetoryCapability;
import pelvitix.init.ModSwords;
import pelvitix.items.weapons.swords.SilverSword;
import pelvitix.items.weapons.swords.SteelSword;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.ItemInHandRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.CapeLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.player.PlayerModelPart;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

public class BackSwordRenderer<T extends Player, M extends PlayerModel<T>> extends CapeLayer
{
    /**
     * These hold the stack drawn for each sword kind and the inventory index it came from; -1
     * marks no sword, and both slots start at 0.
     */
    public ItemStack silver = ItemStack.f_41583_;
    public int silverSlot = 0;
    public ItemStack steel = ItemStack.f_41583_;
    public int steelSlot = 0;

    public BackSwordRenderer(RenderLayerParent<T, M> renderer, ItemInHandRenderer itemRenderer) {
        super((RenderLayerParent) renderer);
    }


    @Override
    public void m_6494_(PoseStack poseStack, MultiBufferSource buf, int packedLight, AbstractClientPlayer player, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
        // Cleared on each call so a stack from the previous frame is never drawn when the scan
        // below finds nothing; the slot fields are not reset here.
        silver = ItemStack.f_41583_;
        steel = ItemStack.f_41583_;
        IPlayerClass classes = PlayerClassCapability.getPlayerClass(player).orElse(null);
        if(classes==null){
            return;
        }
        if(classes.getclass() != IPlayerClass.Classes.WITCHER)
        {
            return;
        }
        // Drawing happens only when the cape part is hidden or m_108561_ is null, and both
        // m_20145_ and m_5803_ are false; otherwise nothing is rendered on this call.
        if (player != null && (!player.m_36170_(PlayerModelPart.CAPE) || player.m_108561_() == null) && !player.m_20145_() && !player.m_5803_()) {
            player.getCapability(PlayerInvetoryCapability.INVENTORY_CAPABILITY).ifPresent(plrCapability -> {
                IPlayerInventory cap = ((IPlayerInventory) plrCapability);
                if (((IPlayerInventory) plrCapability).getItems() == null) return;

                // A remembered slot whose stack now reports m_41619_ is dropped, so an index from
                // an earlier frame is not kept after that slot has changed.
                if (silverSlot > -1 && cap.getItems().get(silverSlot).m_41619_()){
                    silver = ItemStack.f_41583_;
                    silverSlot = -1;
                }

                if (steelSlot > -1 && cap.getItems().get(steelSlot).m_41619_()) {
                    steel = ItemStack.f_41583_;
                    steelSlot = -1;
                }

                // Later slots overwrite earlier ones, and a sword matching a hand stack resets its
                // kind to -1 even after an earlier match. With silver swords in slots 2 and 5 and
                // slot 5 matching the m_21205_ stack, silverSlot ends at -1 and no silver sword is
                // drawn.
                for (int i = 0; i < cap.getItems().size(); i++) {
                    if (cap.getItems().get(i).m_41720_() instanceof SilverSword) {
                        if (ItemStack.m_41656_(player.m_21205_(), (ItemStack) cap.getItems().get(i)) || ItemStack.m_41656_(player.m_21206_(), (ItemStack) cap.getItems().get(i))) {
                            silverSlot = -1;
                            silver = ItemStack.f_41583_;
                        } else if (cap.getItems().get(i).m_41720_() instanceof SilverSword){
                            silverSlot = i;
                            silver = cap.getItems().get(i);
                        }
                    } else if (cap.getItems().get(i).m_41720_() instanceof SteelSword) {
                        if (ItemStack.m_41656_(player.m_21205_(), (ItemStack) cap.getItems().get(i)) || ItemStack.m_41656_(player.m_21206_(), (ItemStack) cap.getItems().get(i))) {
                            steelSlot = -1;
                            steel = ItemStack.f_41583_;
                        } else if (cap.getItems().get(i).m_41720_() instanceof SteelSword) {
                            steelSlot = i;
                            steel = cap.getItems().get(i);
                        }
                    }
                }



                /////// STEEL
                poseStack.m_85836_();

                // The wolf steel sword gets its own placement. Both branches apply the model part
                // transform first, then translate, scale and rotate in that order, and the result
                // depends on that order. Here the two translations sum to y 0.20 and z 0.301875,
                // against z 0.231875 in the other branch.
                if(steel.m_150930_(ModSwords.WOLF_STEEL_SWORD.get())) {
                    ((HumanoidModel) this.m_117386_()).f_102810_.m_104299_(poseStack);

                    poseStack.m_252880_(0.0F, 0.25F, 0.18187500F);
                    poseStack.m_252880_(0F, -0.05F, 0.12F);
                    poseStack.m_85841_(0.7F, 0.7F, 0.7F);
                    poseStack.m_252781_(Axis.f_252403_.m_252977_(166f));
                    // A steelSlot of -1 draws the empty stack, so no steel sword appears.
                    Minecraft.m_91087_().m_91291_().m_269128_(this.steelSlot == -1 ? ItemStack.f_41583_ : steel, ItemDisplayContext.FIXED, packedLight, OverlayTexture.f_118083_, poseStack, buf, player.m_9236_(), 0);
                }else{
                    ((HumanoidModel) this.m_117386_()).f_102810_.m_104299_(poseStack);

                    poseStack.m_252880_(0.0F, 0.25F, 0.18187500F);
                    poseStack.m_252880_(0F, -0.05F, 0.05F);
                    poseStack.m_85841_(0.8F, 0.8F, 0.8F);
                    poseStack.m_252781_(Axis.f_252403_.m_252977_(-60f));
                    Minecraft.m_91087_().m_91291_().m_269128_(this.steelSlot == -1 ? ItemStack.f_41583_ : steel, ItemDisplayContext.FIXED, packedLight, OverlayTexture.f_118083_, poseStack, buf, player.m_9236_(), 0);
                }

                // Closes the bracket opened before the steel sword, so the silver sword's
                // transforms start from the same base.
                poseStack.m_85849_();




                /////// SILVER
                poseStack.m_85836_();

                if(silver.m_150930_(ModSwords.WOLF_SILVER_SWORD.get())) {
                    ((HumanoidModel) this.m_117386_()).f_102810_.m_104299_(poseStack);

                    poseStack.m_252880_(0.0F, 0.25F, 0.18187500F);
                    // The negative x shift places the silver sword beside the steel one. Summed
                    // offsets are x -0.14, y 0.20, z 0.361875 for the wolf silver sword, and x
                    // -0.18, y 0.20, z 0.271875 otherwise.
                    poseStack.m_252880_(-0.14F, -0.05f, 0.18F);
                    poseStack.m_85841_(0.6F, 0.6F, 0.6F);
                    poseStack.m_252781_(Axis.f_252403_.m_252977_(155f));
                    Minecraft.m_91087_().m_91291_().m_269128_(this.silverSlot == -1 ? ItemStack.f_41583_ : silver, ItemDisplayContext.FIXED, packedLight, OverlayTexture.f_118083_, poseStack, buf, player.m_9236_(), 0);
                }else{
                    ((HumanoidModel) this.m_117386_()).f_102810_.m_104299_(poseStack);

                    poseStack.m_252880_(0.0F, 0.25F, 0.18187500F);
                    poseStack.m_252880_(-0.18F, -0.05f, 0.09F);
                    poseStack.m_85841_(0.8F, 0.8F, 0.8F);
                    poseStack.m_252781_(Axis.f_252403_.m_252977_(-70f));
                    Minecraft.m_91087_().m_91291_().m_269128_(this.silverSlot == -1 ? ItemStack.f_41583_ : silver, ItemDisplayContext.FIXED, packedLight, OverlayTexture.f_118083_, poseStack, buf, player.m_9236_(), 0);
                }

                poseStack.m_85849_();
            });
        }
    }

}
