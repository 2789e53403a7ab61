// Stand-in for Minecraft's MultiPlayerGameMode: only what witcherworld calls; not the real class.
package net.minecraft.client.multiplayer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.level.ServerPlayerGameMode;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.network.NetworkHooks;

/**
 * The client's actions: clicks on open menus, which the server applies to the player's menu with that id (its changes
 * come back); right clicks on blocks and entities, breaking a block and attacking, which the server's player does to
 * its own level (the client's entity stands for the server's one of the same id). The client predicts none of these but
 * the use of the held item, which its player uses too (the server's end of the use reaches it as entity event 9); what
 * the server changes comes back as for any change. Each action, and the client's tick, first sends the sneak key's
 * state and the player's selected hotbar slot when the server's player has another (ensureHasSentCarriedItem).
 */
public class MultiPlayerGameMode {
    private final Minecraft minecraft;

    public MultiPlayerGameMode(Minecraft minecraft) {
        this.minecraft = minecraft;
    }

    // handleInventoryMouseClick: the client's menu predicts the click, then the server does it
    public void m_171799_(int containerId, int slotId, int mouseButton, ClickType clickType, Player player) {
        AbstractContainerMenu menu = player.f_36096_;
        if (menu == null || menu.f_38840_ != containerId) return;
        menu.m_150399_(slotId, mouseButton, clickType, player);
        AbstractContainerMenu server = serverMenu(containerId);
        if (server == null || slotId != -1 && slotId != -999 && (slotId < 0 || slotId >= server.f_38839_.size())) return;
        // Done at once on the server's menu, unlike Minecraft, which sends a click packet instead.
        server.m_150399_(slotId, mouseButton, clickType, NetworkHooks.getClientPlayer());
        server.m_38946_();
    }

    // handleInventoryButtonClick: only sent; the server presses the button on its menu
    public void m_105208_(int containerId, int buttonId) {
        AbstractContainerMenu server = serverMenu(containerId);
        if (server != null && server.m_6366_(NetworkHooks.getClientPlayer(), buttonId)) server.m_38946_();
    }

    // useItemOn: a right click on a block
    public InteractionResult m_233732_(LocalPlayer player, InteractionHand hand, BlockHitResult hit) {
        ServerPlayer server = serverPlayer(player);
        // The client does not predict the block use, unlike Minecraft; the answer is the server's.
        return server == null ? InteractionResult.PASS : server.f_8941_.m_7179_(server, server.m_9236_(), server.m_21120_(hand), hand, hit);
    }

    // useItem: a right click in the air; the client's player uses the held item (not while on cooldown; what the use
    // gives back takes its place in the hand), then the server's player uses its own; the answer is the client's
    public InteractionResult m_233721_(Player player, InteractionHand hand) {
        ServerPlayer server = serverPlayer(player);
        InteractionResult result = ServerPlayerGameMode.useItem(player, player.m_9236_(), player.m_21120_(hand), hand);
        if (server != null) server.f_8941_.m_6261_(server, server.m_9236_(), server.m_21120_(hand), hand);
        return result;
    }

    // releaseUsingItem: the use key let go; the server's player lets go of what it uses, then the client's
    public void m_105277_(Player player) {
        ServerPlayer server = serverPlayer(player);
        if (server != null) server.m_21253_();
        player.m_21253_();
    }

    // destroyBlock: the block the player has broken
    public boolean m_105267_(BlockPos pos) {
        ServerPlayer server = minecraft.f_91074_ == null ? NetworkHooks.getClientPlayer() : serverPlayer(minecraft.f_91074_);
        // Only the server breaks the block, unlike Minecraft, whose client also removes it at
        // once.
        return server != null && server.f_8941_.m_9280_(pos);
    }

    // interact: a right click on an entity
    public InteractionResult m_105226_(Player player, Entity target, InteractionHand hand) {
        ServerPlayer server = serverPlayer(player);
        Entity entity = serverEntity(server, target);
        return entity == null ? InteractionResult.PASS : server.m_36157_(entity, hand);
    }

    // interactAt: a right click at a spot of an entity; Forge's EntityInteractSpecific comes first (canceling ends it)
    public InteractionResult m_105230_(Player player, Entity target, EntityHitResult hit, InteractionHand hand) {
        ServerPlayer server = serverPlayer(player);
        Entity entity = serverEntity(server, target);
        if (entity == null) return InteractionResult.PASS;
        Vec3 at = hit.m_82450_().m_82546_(entity.m_20182_());
        PlayerInteractEvent.EntityInteractSpecific event = new PlayerInteractEvent.EntityInteractSpecific(server, hand, entity, at);
        if (MinecraftForge.EVENT_BUS.post(event)) return event.getCancellationResult();
        return entity.m_7111_(server, at, hand);
    }

    // attack: the server's player attacks the entity (never an item, an arrow or itself)
    public void m_105223_(Player player, Entity target) {
        ServerPlayer server = serverPlayer(player);
        Entity entity = serverEntity(server, target);
        // The client's player does not attack, unlike Minecraft, where it attacks as well.
        if (entity != null && entity != server && !(entity instanceof ItemEntity) && !(entity instanceof AbstractArrow)) server.m_5706_(entity);
    }

    // tick: the client's tick sends the sneak key's state and the selected hotbar slot, as any action does
    public void m_105287_() {
        if (minecraft.f_91074_ != null) serverPlayer(minecraft.f_91074_);
    }

    /** The server's copy of the client's player; the sneak key's state has reached it first (the player command the client
     * sends when it changes), and the selected hotbar slot (a change of slot ends a use of the main hand there). */
    private static ServerPlayer serverPlayer(Player player) {
        ServerPlayer server = NetworkHooks.getClientPlayer();
        if (server == null) return null;
        server.m_20260_(player.m_6047_());
        int slot = player.m_150109_().f_35977_;
        if (slot >= 0 && slot < 9 && server.m_150109_().f_35977_ != slot) {
            if (server.m_7655_() == InteractionHand.MAIN_HAND) server.m_5810_();
            server.m_150109_().f_35977_ = slot;
        }
        return server;
    }

    /** The server's entity that the client's one stands for (the same id), in the server player's level. */
    private static Entity serverEntity(ServerPlayer server, Entity target) {
        return server == null ? null : server.m_9236_().m_6815_(target.m_19879_());
    }

    /** The server player's open menu, if it is the one with that id and the player may still use it. */
    private static AbstractContainerMenu serverMenu(int containerId) {
        ServerPlayer player = NetworkHooks.getClientPlayer();
        AbstractContainerMenu menu = player == null ? null : player.f_36096_;
        return menu != null && menu.f_38840_ == containerId && menu.m_6875_(player) ? menu : null;
    }
}
