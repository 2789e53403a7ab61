/*
 * Turns client key presses into actions and provides server-side helpers for opening mod screens,
 * plus two targeting utilities. onKeyClicked reads the player's class capability, checks each key
 * binding in turn, and mostly forwards the action to the server as a network packet; only the
 * spell wheel screen and the senses flag are handled locally. For sign and spell casts it looks
 * for a target entity within 25, and when none is found it falls back to the player's own id;
 * sorcerer casts also send a block hit from a 25-block ray. The open*Gui methods are guarded by a
 * level flag, cast the player to ServerPlayer and open a container menu through NetworkHooks,
 * writing a string into the extra data buffer where the menu needs one.
 */
package pelvitix;

import pelvitix.capability.PlayerClass.IPlayerClass;
import pelvitix.capability.PlayerClass.PlayerClassCapability;
import pelvitix.capability.abilities.IPlayerAbilities;
import pelvitix.capability.abilities.PlayerAbilitiesCapabilities;
import pelvitix.capability.oldblood.IPlayerOldBlood;
import pelvitix.capability.oldblood.PlayerOldBloodCapability;
import pelvitix.capability.signs.IPlayerSigns;
import pelvitix.capability.signs.PlayerSignsCapability;
import pelvitix.capability.sorcerer.IPlayerSorcerer;
import pelvitix.capability.sorcerer.PlayerSorcererCapability;
import pelvitix.events.ClientEvents;
import pelvitix.events.LevelEvent;
import pelvitix.gui.WheelMenu;
import pelvitix.gui.abilities.ContainerAbilities;
import pelvitix.gui.bestiary.ContainerBestiary;
import pelvitix.gui.crafting.ContainerCrafting;
import pelvitix.init.KeyRegistry;
import pelvitix.network.CallHorsePacket;
import pelvitix.network.ChangeOldBloodPacket;
import pelvitix.network.ChangeSignPacket;
import pelvitix.network.ChangeSorcererSpellPacket;
import pelvitix.network.ConsumePotionToServerPacket;
import pelvitix.network.Networking;
import pelvitix.network.OpenAbilityScreenPacket;
import pelvitix.network.OpenBestiaryPacket;
import pelvitix.network.OpenCustomCraftingPacket;
import pelvitix.network.OpenTravelPacket;
import pelvitix.network.SetHorsePacket;
import pelvitix.network.UseOldBloodSpellPacket;
import pelvitix.network.UseSignPacket;
import pelvitix.network.UseSorcererSpellPacket;

import java.util.List;
import java.util.Optional;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.renderer.debug.DebugRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.network.NetworkHooks;

/**
 * onKeyClicked is an instance method, so an instance of this class must be registered on the event
 * bus for it to receive events.
 */
public class InputEvents {
    /**
     * Runs on every key event. The binding checks below are independent, so one event can trigger
     * several actions, and nothing at all runs while the player reference is null.
     */
    @OnlyIn(Dist.CLIENT)
    @SubscribeEvent
    public void onKeyClicked(InputEvent.Key event) {
        IPlayerClass pcla;
        if (Minecraft.m_91087_().f_91074_ != null) {
            // pcla is null when the player lacks the class capability; the class-gated actions
            // below then do nothing, while crafting, whistle, potion, horse, abilities and travel
            // still send their packets.
            pcla = PlayerClassCapability.getPlayerClass(Minecraft.m_91087_().f_91074_).orElse(null);
            if (KeyRegistry.crafting.m_90859_()) {
                // The crafting request is sent only while the screen field is null; with a screen
                // open, the key does nothing here.
                Screen screen = Minecraft.m_91087_().f_91080_;
                if (screen == null) {
                    Networking.INSTANCE.sendToServer(new OpenCustomCraftingPacket());
                }
            }
            if (KeyRegistry.whistle.m_90859_()) {
                Networking.INSTANCE.sendToServer(new CallHorsePacket());
            }
            if (KeyRegistry.consume_potion.m_90859_()) {
                IPlayerSigns signs = PlayerSignsCapability.getSigns(Minecraft.m_91087_().f_91074_).orElse(null);
                // Nothing is sent without a signs capability and a potion slot; otherwise element
                // 0 of the slot data is parsed into an ItemStack and sent to the server.
                if (signs != null && signs.getPotionSlot() != null) {
                    Networking.INSTANCE.sendToServer(new ConsumePotionToServerPacket(ItemStack.m_41712_(signs.getPotionSlot().m_128728_(0))));
                }
            }
            if (KeyRegistry.setHorsePersonal.m_90859_()) {
                Networking.INSTANCE.sendToServer(new SetHorsePacket());
            }
            // Casting branches on the class; any other class, or a witcher for whom the extra
            // player check fails, sends nothing.
            if (KeyRegistry.useSign.m_90859_() && pcla != null) {
                if (pcla.getclass() == IPlayerClass.Classes.SORCERER) {
                    IPlayerAbilities abs = PlayerAbilitiesCapabilities.getAbility(Minecraft.m_91087_().f_91074_).orElse(null);
                    IPlayerSorcerer spells = PlayerSorcererCapability.getSpells(Minecraft.m_91087_().f_91074_).orElse(null);
                    // A spell goes out only when its cooldown reads exactly 0; any positive value
                    // blocks the cast on the client side.
                    if (spells != null && spells.getCd() == 0) {
                        // If the lookup finds no entity within 25, the player's own id is sent
                        // instead, so the server always receives a target id and never an empty
                        // one.
                        Optional<Entity> targetedEntity = DebugRenderer.m_113448_(WitcherWorld.getProxy().getPlayer(), 25);
                        // The block hit comes from the private 25-block ray below, which stops at
                        // collider shapes and at any fluid.
                        BlockHitResult blockHitResult = getBlockHitResult(WitcherWorld.getProxy().getWorld(), WitcherWorld.getProxy().getPlayer(), 25.0D, ClipContext.Block.COLLIDER);
                        Networking.INSTANCE.sendToServer(new UseSorcererSpellPacket(spells.getCurrentSpell(), targetedEntity.isEmpty() ? WitcherWorld.getProxy().getPlayer().m_20148_() : targetedEntity.get().m_20148_(), blockHitResult));
                    }
                } else if (pcla.getclass() == IPlayerClass.Classes.ELDER_BLOOD) {
                    IPlayerAbilities abs = PlayerAbilitiesCapabilities.getAbility(Minecraft.m_91087_().f_91074_).orElse(null);
                    IPlayerOldBlood spells = PlayerOldBloodCapability.getSpells(Minecraft.m_91087_().f_91074_).orElse(null);
                    if (spells != null && spells.getCd() == 0) {
                        // The entity lookup runs twice, once to check and once to fetch, and falls
                        // back to the player's own id when nothing is found.
                        if (!DebugRenderer.m_113448_(WitcherWorld.getProxy().getPlayer(), 25).isEmpty()) {
                            Networking.INSTANCE.sendToServer(new UseOldBloodSpellPacket(spells.getCurrentSpell(), ((Entity)DebugRenderer.m_113448_(WitcherWorld.getProxy().getPlayer(), 25).get()).m_20148_()));
                        } else {
                            Networking.INSTANCE.sendToServer(new UseOldBloodSpellPacket(spells.getCurrentSpell(), WitcherWorld.getProxy().getPlayer().m_20148_()));
                        }
                    }
                } else if (pcla.getclass() == IPlayerClass.Classes.WITCHER && Minecraft.m_91087_().f_91074_.m_20096_()) {
                    IPlayerSigns signs = PlayerSignsCapability.getSigns(Minecraft.m_91087_().f_91074_).orElse(null);
                    // Requires stamina of exactly 100.0F; a value of 99.9F sends nothing.
                    if (signs != null && signs.getStamina() == 100.0F)
                        if (!DebugRenderer.m_113448_(WitcherWorld.getProxy().getPlayer(), 25).isEmpty()) {
                            // The cast icon and a timer of 50 are set on the client before the
                            // packet is sent, the same way in both the targeted and the
                            // self-targeted branch.
                            ClientEvents.castSignIcon = signs.getCurrentSign();
                            ClientEvents.castSignTimer = 50;
                            Networking.INSTANCE.sendToServer(new UseSignPacket(signs.getCurrentSign(), ((Entity)DebugRenderer.m_113448_(WitcherWorld.getProxy().getPlayer(), 25).get()).m_20148_()));
                        } else {
                            ClientEvents.castSignIcon = signs.getCurrentSign();
                            ClientEvents.castSignTimer = 50;
                            Networking.INSTANCE.sendToServer(new UseSignPacket(signs.getCurrentSign(), WitcherWorld.getProxy().getPlayer().m_20148_()));
                        }
                }
            }
            // Cycles the current sign or spell on the server with a packet chosen by class;
            // getclass returns one value, so at most one of the three packets is sent.
            if (KeyRegistry.changeSign.m_90859_()) {
                if (pcla != null && pcla.getclass() == IPlayerClass.Classes.WITCHER)
                    Networking.INSTANCE.sendToServer(new ChangeSignPacket());
                if (pcla != null && pcla.getclass() == IPlayerClass.Classes.ELDER_BLOOD)
                    Networking.INSTANCE.sendToServer(new ChangeOldBloodPacket());
                if (pcla != null && pcla.getclass() == IPlayerClass.Classes.SORCERER)
                    Networking.INSTANCE.sendToServer(new ChangeSorcererSpellPacket());
            }
            // The abilities and travel packets are sent regardless of class and of whether a
            // screen is open.
            if (KeyRegistry.Abilities.m_90859_())
                Networking.INSTANCE.sendToServer(new OpenAbilityScreenPacket());
            if (KeyRegistry.Bestiary.m_90859_() && pcla != null &&
                    pcla.getclass() == IPlayerClass.Classes.WITCHER) {
                // As with crafting, the bestiary request is sent only for a witcher and only while
                // the screen field is null.
                Screen screen = Minecraft.m_91087_().f_91080_;
                if (screen == null)
                    Networking.INSTANCE.sendToServer(new OpenBestiaryPacket());
            }
            if (KeyRegistry.Travel.m_90859_())
                Networking.INSTANCE.sendToServer(new OpenTravelPacket());
            // Opens WheelMenu directly on the client for the current class; no packet is involved.
            if (KeyRegistry.spell_wheel.m_90859_()) {
                IPlayerClass playerClass = PlayerClassCapability.getPlayerClass(Minecraft.m_91087_().f_91074_).orElse(null);
                // The wheel only opens when the class capability is present, as with pcla above.
                if (playerClass != null)
                    Minecraft.m_91087_().m_91152_(new WheelMenu(playerClass.getclass()));
            }
            // Senses stay active while the key is held (action 0 is release)
            if (event.getKey() == KeyRegistry.senses.getKey().m_84873_())
                if (event.getAction() != 0) {
                    // Action 1 (press) and action 2 (repeat) both reach this line, so holding the
                    // key keeps setting true. Unlike the binding checks above, this test reads the
                    // event's own key code and action.
                    LevelEvent.sensesActive = true;
                } else {
                    LevelEvent.sensesActive = false;
                }
        }
    }

    /**
     * Returns the first entity the eye ray hits within range, filtered by the predicate. The
     * result is empty when the entity is null, when nothing is hit, or when the hit lies beyond
     * range. Example: range 25 gives maxDistSq 625, so a hit at squared distance 630 from the eyes
     * is dropped.
     */
    public static Optional<Entity> getTargetedEntity(@Nullable Entity entity, int range) {
        if (entity == null)
            return Optional.empty();
        Vec3 eyePos = entity.m_146892_();
        Vec3 lookVec = entity.m_20252_(1.0F).m_82490_(range);
        Vec3 endPos = eyePos.m_82549_(lookVec);

        AABB aabb = entity.m_20191_().m_82369_(lookVec).m_82400_(1.0D);
        // Squared values are compared so no square root is needed; because this is an int, a range
        // above 46340 overflows it (46341 squared exceeds Integer.MAX_VALUE).
        int maxDistSq = range * range;
        Predicate<Entity> predicate = e -> (!e.m_5833_() && e.m_6087_());
        EntityHitResult hitResult = ProjectileUtil.m_37287_(entity, eyePos, endPos, aabb, predicate, maxDistSq);
        if (hitResult == null)
            return Optional.empty();
        // The hit location is checked against maxDistSq again after the query, so a hit at exactly
        // 625 for range 25 is kept and anything greater gives empty.
        return (eyePos.m_82557_(hitResult.m_82450_()) > maxDistSq) ? Optional.empty() : Optional.of(hitResult.m_82443_());
    }

    /**
     * Scans the living entities the level returns around the player's box, widened by range, and
     * returns the first one in list order whose direction from the player's eyes is close enough
     * to the look direction. Returns null when none qualify, so callers must check for null.
     */
    public static Entity getLookingEntity(double range, Player thePlayer) {
        List<LivingEntity> list = thePlayer.m_9236_().m_45976_(LivingEntity.class, thePlayer.m_20191_().m_82400_(range));
        if (list != null)
            for (int i = 0; i < list.size(); i++) {
                LivingEntity entity = list.get(i);
                if (!entity.m_21224_() && entity instanceof net.minecraft.world.entity.LivingEntity) {
                    Vec3 lookVec = thePlayer.m_20252_(1.0F).m_82541_();
                    // The vector runs from the player's eye height to the vertical middle of the
                    // entity's box (box bottom plus half its height), and horizontally from the
                    // player's position to the entity's.
                    Vec3 toEntity = new Vec3(entity.m_20185_() - thePlayer.m_20185_(), entity
                            .m_20191_().f_82289_ + (entity.m_20206_() / 2.0F) - (thePlayer
                            .m_20186_() + thePlayer.m_20192_()), entity
                            .m_20189_() - thePlayer.m_20189_());
                    double dist = toEntity.m_82553_();
                    toEntity = toEntity.m_82541_();
                    // dot is the cosine of the angle between the look direction and the direction
                    // to the entity. Example: at dist 5 the threshold is 1 - 0.005 = 0.995, about
                    // 5.7 degrees; at dist 0.5 it is 0.95, about 18 degrees.
                    double dot = lookVec.m_82526_(toEntity);
                    // Narrower angular tolerance the farther the entity is
                    if (dot > 1.0D - 0.025D / dist)
                        return entity;
                }
            }
        return null;
    }

    /**
     * Does nothing when the level flag is set. The mob string is written into the extra data
     * buffer sent with the open request, while the ContainerBestiary built here receives null in
     * that argument.
     */
    public static void openBestiaryGui(Level world, Player player, String mob) {
        if (!world.f_46443_) {
            NetworkHooks.openScreen((ServerPlayer) player, new MenuProvider() {
                        public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
                            return new ContainerBestiary(id, null, inventory);
                        }

                        public Component m_5446_() {
                            // The title is a translatable component built from this key, not
                            // literal text.
                            return Component.m_237115_("witcherworld.bestiary");
                        }
                    },buf -> buf.m_130070_(mob));
        }
    }

    /**
     * Writes the profession's toString, or an empty string when profession is null, so the buffer
     * always carries exactly one string.
     */
    public static void openCraftingGui(Level world, Player player, VillagerProfession profession) {
        if (!world.f_46443_) {
            NetworkHooks.openScreen((ServerPlayer) player, new MenuProvider() {
                public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
                    return new ContainerCrafting(id, null, inventory);
                }

                public Component m_5446_() {
                    return Component.m_237115_("witcherworld.crafting");
                }
            },   buf -> {
               if(profession != null){
                   buf.m_130070_(profession.toString());
               }
                else buf.m_130070_("");});
        }
    }

    /**
     * String overload: a null or blank profession becomes an empty string, so both null and "   "
     * send "".
     */
    public static void openCraftingGui(Level world, Player player,String profession) {
        if (!world.f_46443_) {
            NetworkHooks.openScreen((ServerPlayer) player, new MenuProvider() {
                public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
                    return new ContainerCrafting(id, null, inventory);
                }

                public Component m_5446_() {
                    return Component.m_237115_("witcherworld.crafting");
                }
            },   buf -> {
                if(profession != null && !profession.isBlank()){
                    buf.m_130070_(profession);
                }
                else buf.m_130070_("");});
        }
    }
    /**
     * Same open pattern without an extra data writer, so nothing is added to the buffer.
     */
    public static void openAbilitiesGui(Level world, Player player) {
        if (!world.f_46443_)
            NetworkHooks.openScreen((ServerPlayer) player, new MenuProvider() {
                public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
                    return new ContainerAbilities(id, null, inventory);
                }

                public Component m_5446_() {
                    return Component.m_237115_("witcherworld.abilities");
                }
            });
    }

    /**
     * Casts a ray of length distance from the player's eyes along the view direction, which is
     * built from the rotation angles f and f1 in degrees (0.017453292F converts degrees to
     * radians), and returns the first block hit.
     */
    private static BlockHitResult getBlockHitResult(Level world, Player p, double distance, ClipContext.Block clipContextBlock) {
        float f = p.m_146909_();
        float f1 = p.m_146908_();
        Vec3 vec3d = p.m_146892_();
        // Example with both angles 0: f2 = cos(-π) = -1, f3 ≈ 0, f4 = -1 and f5 = 0, so f6 ≈ 0 and
        // f7 = 1, and the end point is the eye position plus (0, 0, distance).
        float f2 = Mth.m_14089_(-f1 * 0.017453292F - 3.1415927F);
        float f3 = Mth.m_14031_(-f1 * 0.017453292F - 3.1415927F);
        float f4 = -Mth.m_14089_(-f * 0.017453292F);
        float f5 = Mth.m_14031_(-f * 0.017453292F);
        float f6 = f3 * f4;
        float f7 = f2 * f4;
        Vec3 vec3d1 = vec3d.m_82520_((f6 * distance), (f5 * distance), (f7 * distance));
        // ClipContext.Fluid.ANY lets any fluid stop the ray; the block mode comes from the caller,
        // which passes COLLIDER.
        return world.m_45547_(new ClipContext(vec3d, vec3d1, clipContextBlock, ClipContext.Fluid.ANY, p));
    }
}
