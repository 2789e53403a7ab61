/*
 * Client-side setup and rendering hooks for the witcherworld mod. Two static setup methods have no
 * subscriber annotation, so they run only when called from elsewhere. They bind menu types to
 * screens, assign block render layers and block entity renderers, and register item model
 * properties for swords, the longbow and potions. The annotated handlers run from the Forge event
 * bus: one swaps the title screen, one hides name tags and draws stars over flagged entities, and
 * one cancels or overlays first-person hand rendering. The static castSignTimer and castSignIcon
 * fields are read on every hand render by that last handler, which draws a textured quad through
 * renderSign.
 */
package pelvitix.events;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.BufferUploader;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexFormat;
import com.mojang.math.Axis;

import pelvitix.AardManager;
import pelvitix.Signs;
import pelvitix.blocks.WitcherSpawnerRender;
import pelvitix.blocks.render.DeerPostRender;
import pelvitix.blocks.render.HangedBodyRender;
import pelvitix.blocks.render.PostEntityRender;
import pelvitix.blocks.render.RenderPedestal;
import pelvitix.blocks.render.StoneChestRender;
import pelvitix.gui.ContainerScreenBountyBoard;
import pelvitix.gui.ContainerScreenContract;
import pelvitix.gui.StoneChestContainerScreen;
import pelvitix.gui.WitcherMainMenu;
import pelvitix.gui.abilities.AbilitiesScreen;
import pelvitix.gui.bestiary.BestiaryScreen;
import pelvitix.gui.character.SelectClassRaceScreen;
import pelvitix.gui.crafting.CraftingScreen;
import pelvitix.gui.dimensions.ContainerScreenSelectDimension;
import pelvitix.gui.post.ContainerScreenPost;
import pelvitix.gui.post.ContainerScreenPostName;
import pelvitix.gui.upgrade.UpgradeScreen;
import pelvitix.init.ModBlocks;
import pelvitix.init.ModContainer;
import pelvitix.init.ModItems;
import pelvitix.init.ModSwords;
import pelvitix.init.ModTileEntity;
import pelvitix.items.ShackleItem;
import pelvitix.items.WitcherOils;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.RenderHandEvent;
import net.minecraftforge.client.event.RenderNameTagEvent;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.joml.Matrix4f;

@Mod.EventBusSubscriber(modid = "witcherworld", value = Dist.CLIENT)
public class ClientEvents
{

    /**
     * A custom arm pose under the id witcherworld_chained. Its transform sets the same two fields
     * on both arm parts: the first is mirrored (0.5 on the left, -0.5 on the right) and the second
     * is -1.5 on both, so the two arms are posed symmetrically.
     */
    public static final HumanoidModel.ArmPose CHAINED_POSE = HumanoidModel.ArmPose.create("witcherworld_chained", true, (model, entity, arm) -> {
        ModelPart lefArm = model.f_102812_;
        ModelPart rightArm = model.f_102811_;
        lefArm.f_104204_ = 0.5f;
        rightArm.f_104204_ = -0.5f;
        rightArm.f_104203_ = -1.5f;
        lefArm.f_104203_ = -1.5f;
    });

    @OnlyIn(Dist.CLIENT)
    public static void registerRender(){
        // Each call pairs a menu type with the screen constructor the client uses when a menu of
        // that type opens. The client looks up screens by menu type, so a menu type missing here
        // gets no screen.
        MenuScreens.m_96206_(ModContainer.CONTRACT_CONTAINER.get(), ContainerScreenContract::new);
        MenuScreens.m_96206_(ModContainer.BOUNTY_BOARD_CONTAINER.get(), ContainerScreenBountyBoard::new);
        MenuScreens.m_96206_(ModContainer.CRAFTING.get(), CraftingScreen::new);
        MenuScreens.m_96206_(ModContainer.BESTIARY.get(), BestiaryScreen::new);
        MenuScreens.m_96206_(ModContainer.ABILITIES.get(), AbilitiesScreen::new);
        MenuScreens.m_96206_(ModContainer.SELECT_DIMENSION.get(), ContainerScreenSelectDimension::new);
        MenuScreens.m_96206_(ModContainer.POST.get(), ContainerScreenPost::new);
        MenuScreens.m_96206_(ModContainer.POST_NAME.get(), ContainerScreenPostName::new);
        MenuScreens.m_96206_(ModContainer.SELECT_CLASS_RACE.get(), SelectClassRaceScreen::new);
        MenuScreens.m_96206_(ModContainer.UPGRADE.get(), UpgradeScreen::new);
        MenuScreens.m_96206_(ModContainer.STONE_CHEST.get(), StoneChestContainerScreen::new);
        // Each block gets one of two render types, which decides the layer its model is drawn in.
        // HANGED_BODY is passed twice, once with each type.
        ItemBlockRenderTypes.setRenderLayer(ModBlocks.HANGED_BODY.get(), RenderType.m_110466_());
        ItemBlockRenderTypes.setRenderLayer(ModBlocks.HANGED_BODY.get(), RenderType.m_110463_());
        ItemBlockRenderTypes.setRenderLayer(ModBlocks.STAKE.get(), RenderType.m_110463_());

        ItemBlockRenderTypes.setRenderLayer(ModBlocks.WATER_CARPET.get(), RenderType.m_110466_());
        ItemBlockRenderTypes.setRenderLayer(ModBlocks.CAULDRON.get(), RenderType.m_110466_());

        ItemBlockRenderTypes.setRenderLayer(ModBlocks.MASTER_CAULDRON_BLOCK.get(), RenderType.m_110466_());
        ItemBlockRenderTypes.setRenderLayer(ModBlocks.WITCHER_SPAWNER.get(), RenderType.m_110463_());

        ItemBlockRenderTypes.setRenderLayer(ModBlocks.WOLFSBANE.get(), RenderType.m_110463_());
        ItemBlockRenderTypes.setRenderLayer(ModBlocks.WHITE_MYRTEL.get(), RenderType.m_110463_());
        ItemBlockRenderTypes.setRenderLayer(ModBlocks.RANOGRIN.get(), RenderType.m_110463_());
        ItemBlockRenderTypes.setRenderLayer(ModBlocks.BLOWBALL.get(), RenderType.m_110463_());
        ItemBlockRenderTypes.setRenderLayer(ModBlocks.GINATIA.get(), RenderType.m_110463_());
        ItemBlockRenderTypes.setRenderLayer(ModBlocks.ARENARIA.get(), RenderType.m_110463_());
        ItemBlockRenderTypes.setRenderLayer(ModBlocks.CELANDINE.get(), RenderType.m_110463_());
        ItemBlockRenderTypes.setRenderLayer(ModBlocks.BALISSE.get(), RenderType.m_110463_());

        ItemBlockRenderTypes.setRenderLayer(ModBlocks.DRY_RACK.get(), RenderType.m_110466_());
        ItemBlockRenderTypes.setRenderLayer(ModBlocks.IGNI_PLACE.get(), RenderType.m_110466_());
        ItemBlockRenderTypes.setRenderLayer(ModBlocks.AARD_PLACE.get(), RenderType.m_110466_());
        ItemBlockRenderTypes.setRenderLayer(ModBlocks.QUEN_PLACE.get(), RenderType.m_110466_());
        ItemBlockRenderTypes.setRenderLayer(ModBlocks.YRDEN_PLACE.get(), RenderType.m_110466_());
        ItemBlockRenderTypes.setRenderLayer(ModBlocks.AXII_PLACE.get(), RenderType.m_110466_());
        ItemBlockRenderTypes.setRenderLayer(ModBlocks.PEDESTAL.get(), RenderType.m_110466_());

        ItemBlockRenderTypes.setRenderLayer(ModBlocks.RED_SCULK_VEIN.get(), RenderType.m_110463_());
        ItemBlockRenderTypes.setRenderLayer(ModBlocks.KIKIMORE_EGG.get(), RenderType.m_110463_());
        ItemBlockRenderTypes.setRenderLayer(ModBlocks.STONE_CHEST.get(), RenderType.m_110463_());

        // Binds each block entity type to a renderer factory. The first three renderers receive
        // the factory's context argument, while DeerPostRender, HangedBodyRender and
        // StoneChestRender are built with no arguments and ignore it.
        BlockEntityRenderers.m_173590_(ModTileEntity.WITCHER_SPAWNER.get(), (trd) -> new WitcherSpawnerRender(trd));
        BlockEntityRenderers.m_173590_(ModTileEntity.POST.get(), (trd) -> new PostEntityRender(trd));
        BlockEntityRenderers.m_173590_(ModTileEntity.PEDESTAL.get(), (trd) -> new RenderPedestal(trd));
        BlockEntityRenderers.m_173590_(ModTileEntity.DEER_POST.get(), (t) -> new DeerPostRender());
        BlockEntityRenderers.m_173590_(ModTileEntity.HANGED_BODY.get(), (t) -> new HangedBodyRender());
        BlockEntityRenderers.m_173590_(ModTileEntity.STONE_CHEST.get(), (trd) -> new StoneChestRender());
    }

    /**
     * Registers per-stack values that item model overrides can read to pick a model for each
     * stack.
     */
    @OnlyIn(Dist.CLIENT)
    public static void registerItemProperties() {
        // Every silver sword variant gets the same witcherworld:oil property, whose value is
        // whatever WitcherOils.getOilId returns for the stack. This lets each oil id map to its
        // own model override. The level, entity and seed arguments are ignored.
        ItemProperties.register(ModSwords.RANDOMSILVERSWORD.get(), new ResourceLocation("witcherworld", "oil"), (itemStack, level, entity, i) -> WitcherOils.getOilId(itemStack));
        ItemProperties.register(ModSwords.RUSTYSILVERSWORD.get(), new ResourceLocation("witcherworld", "oil"), (itemStack, level, entity, i) -> WitcherOils.getOilId(itemStack));
        ItemProperties.register(ModSwords.BEAR_SILVER_SWORD.get(), new ResourceLocation("witcherworld", "oil"), (itemStack, level, entity, i) -> WitcherOils.getOilId(itemStack));
        ItemProperties.register(ModSwords.BEAR_SILVER_SWORD_ENHANCED.get(), new ResourceLocation("witcherworld", "oil"), (itemStack, level, entity, i) -> WitcherOils.getOilId(itemStack));
        ItemProperties.register(ModSwords.BEAR_SILVER_SWORD_SUPERIOR.get(), new ResourceLocation("witcherworld", "oil"), (itemStack, level, entity, i) -> WitcherOils.getOilId(itemStack));
        ItemProperties.register(ModSwords.BEAR_SILVER_SWORD_MASTERCRAFTED.get(), new ResourceLocation("witcherworld", "oil"), (itemStack, level, entity, i) -> WitcherOils.getOilId(itemStack));
        ItemProperties.register(ModSwords.BEAR_SILVER_SWORD_GRANDMASTER.get(), new ResourceLocation("witcherworld", "oil"), (itemStack, level, entity, i) -> WitcherOils.getOilId(itemStack));

        ItemProperties.register(ModSwords.WOLF_SILVER_SWORD.get(), new ResourceLocation("witcherworld", "oil"), (itemStack, level, entity, i) -> WitcherOils.getOilId(itemStack));
        ItemProperties.register(ModSwords.WOLF_SILVER_SWORD_ENHANCED.get(), new ResourceLocation("witcherworld", "oil"), (itemStack, level, entity, i) -> WitcherOils.getOilId(itemStack));
        ItemProperties.register(ModSwords.WOLF_SILVER_SWORD_SUPERIOR.get(), new ResourceLocation("witcherworld", "oil"), (itemStack, level, entity, i) -> WitcherOils.getOilId(itemStack));
        ItemProperties.register(ModSwords.WOLF_SILVER_SWORD_MASTERCRAFTED.get(), new ResourceLocation("witcherworld", "oil"), (itemStack, level, entity, i) -> WitcherOils.getOilId(itemStack));
        ItemProperties.register(ModSwords.WOLF_SILVER_SWORD_GRANDMASTER.get(), new ResourceLocation("witcherworld", "oil"), (itemStack, level, entity, i) -> WitcherOils.getOilId(itemStack));

        ItemProperties.register(ModSwords.CAT_SILVER_SWORD.get(), new ResourceLocation("witcherworld", "oil"), (itemStack, level, entity, i) -> WitcherOils.getOilId(itemStack));
        ItemProperties.register(ModSwords.CAT_SILVER_SWORD_ENHANCED.get(), new ResourceLocation("witcherworld", "oil"), (itemStack, level, entity, i) -> WitcherOils.getOilId(itemStack));
        ItemProperties.register(ModSwords.CAT_SILVER_SWORD_SUPERIOR.get(), new ResourceLocation("witcherworld", "oil"), (itemStack, level, entity, i) -> WitcherOils.getOilId(itemStack));
        ItemProperties.register(ModSwords.CAT_SILVER_SWORD_MASTERCRAFTED.get(), new ResourceLocation("witcherworld", "oil"), (itemStack, level, entity, i) -> WitcherOils.getOilId(itemStack));
        ItemProperties.register(ModSwords.CAT_SILVER_SWORD_GRANDMASTER.get(), new ResourceLocation("witcherworld", "oil"), (itemStack, level, entity, i) -> WitcherOils.getOilId(itemStack));

        ItemProperties.register(ModSwords.GRIFFIN_SILVER_SWORD.get(), new ResourceLocation("witcherworld", "oil"), (itemStack, level, entity, i) -> WitcherOils.getOilId(itemStack));
        ItemProperties.register(ModSwords.GRIFFIN_SILVER_SWORD_ENHANCED.get(), new ResourceLocation("witcherworld", "oil"), (itemStack, level, entity, i) -> WitcherOils.getOilId(itemStack));
        ItemProperties.register(ModSwords.GRIFFIN_SILVER_SWORD_SUPERIOR.get(), new ResourceLocation("witcherworld", "oil"), (itemStack, level, entity, i) -> WitcherOils.getOilId(itemStack));
        ItemProperties.register(ModSwords.GRIFFIN_SILVER_SWORD_MASTERCRAFTED.get(), new ResourceLocation("witcherworld", "oil"), (itemStack, level, entity, i) -> WitcherOils.getOilId(itemStack));
        ItemProperties.register(ModSwords.GRIFFIN_SILVER_SWORD_GRANDMASTER.get(), new ResourceLocation("witcherworld", "oil"), (itemStack, level, entity, i) -> WitcherOils.getOilId(itemStack));

        // The longbow reuses the vanilla bow property names pull and pulling, so its model
        // overrides can follow the same drawing stages as a bow. With no holder entity, pull is 0.
        ItemProperties.register(ModItems.LONGBOW.get(), new ResourceLocation("pull"), (itemStack, world, livingEntity, seed) -> {
            if(livingEntity == null)
                return 0.0F;
            // Pull is nonzero only while this exact stack object is the holder's item in use,
            // since the test compares references. The value is the gap between the two counts
            // divided by 50: a gap of 25 gives 0.5 and 50 gives 1.0. Nothing clamps it, so a
            // larger gap goes past 1.0.
            return livingEntity.m_21211_() != itemStack ? 0.0F : (float)(itemStack.m_41779_() - livingEntity.m_21212_()) / 50.0F;
        });

        // Pulling is 1.0 only when there is a holder, the holder's m_6117_ check passes and its
        // item in use is this same stack object; otherwise it is 0.0.
        ItemProperties.register(ModItems.LONGBOW.get(), new ResourceLocation("pulling"), (itemStack, world, livingEntity, seed) -> livingEntity != null && livingEntity.m_6117_() && livingEntity.m_21211_() == itemStack ? 1.0F : 0.0F);

        // Each tier of every potion gets the witcherworld:count property from isPotionEmpty, so
        // its model can switch between the 1 and 0 values described there.
        ItemProperties.register(ModItems.BASIC_SWALLOW_POTION.get(), new ResourceLocation("witcherworld", "count"), (itemStack, level, entity, i) -> isPotionEmpty(itemStack));
        ItemProperties.register(ModItems.ENHANCED_SWALLOW_POTION.get(), new ResourceLocation("witcherworld", "count"), (itemStack, level, entity, i) -> isPotionEmpty(itemStack));
        ItemProperties.register(ModItems.SUPERIOR_SWALLOW_POTION.get(), new ResourceLocation("witcherworld", "count"), (itemStack, level, entity, i) -> isPotionEmpty(itemStack));

        ItemProperties.register(ModItems.BASIC_TAWNY_OWL_POTION.get(), new ResourceLocation("witcherworld", "count"), (itemStack, level, entity, i) -> isPotionEmpty(itemStack));
        ItemProperties.register(ModItems.ENHANCED_TAWNY_OWL_POTION.get(), new ResourceLocation("witcherworld", "count"), (itemStack, level, entity, i) -> isPotionEmpty(itemStack));
        ItemProperties.register(ModItems.SUPERIOR_TAWNY_OWL_POTION.get(), new ResourceLocation("witcherworld", "count"), (itemStack, level, entity, i) -> isPotionEmpty(itemStack));

        ItemProperties.register(ModItems.BASIC_CAT_POTION.get(), new ResourceLocation("witcherworld", "count"), (itemStack, level, entity, i) -> isPotionEmpty(itemStack));
        ItemProperties.register(ModItems.ENHANCED_CAT_POTION.get(), new ResourceLocation("witcherworld", "count"), (itemStack, level, entity, i) -> isPotionEmpty(itemStack));
        ItemProperties.register(ModItems.SUPERIOR_CAT_POTION.get(), new ResourceLocation("witcherworld", "count"), (itemStack, level, entity, i) -> isPotionEmpty(itemStack));

        ItemProperties.register(ModItems.BASIC_FULL_MOON_POTION.get(), new ResourceLocation("witcherworld", "count"), (itemStack, level, entity, i) -> isPotionEmpty(itemStack));
        ItemProperties.register(ModItems.ENHANCED_FULL_MOON_POTION.get(), new ResourceLocation("witcherworld", "count"), (itemStack, level, entity, i) -> isPotionEmpty(itemStack));
        ItemProperties.register(ModItems.SUPERIOR_FULL_MOON_POTION.get(), new ResourceLocation("witcherworld", "count"), (itemStack, level, entity, i) -> isPotionEmpty(itemStack));

        ItemProperties.register(ModItems.BASIC_BLACK_BLOOD_POTION.get(), new ResourceLocation("witcherworld", "count"), (itemStack, level, entity, i) -> isPotionEmpty(itemStack));
        ItemProperties.register(ModItems.ENHANCED_BLACK_BLOOD_POTION.get(), new ResourceLocation("witcherworld", "count"), (itemStack, level, entity, i) -> isPotionEmpty(itemStack));
        ItemProperties.register(ModItems.SUPERIOR_BLACK_BLOOD_POTION.get(), new ResourceLocation("witcherworld", "count"), (itemStack, level, entity, i) -> isPotionEmpty(itemStack));

        ItemProperties.register(ModItems.BASIC_PETRIS_PHILTER_POTION.get(), new ResourceLocation("witcherworld", "count"), (itemStack, level, entity, i) -> isPotionEmpty(itemStack));
        ItemProperties.register(ModItems.ENHANCED_PETRIS_PHILTER_POTION.get(), new ResourceLocation("witcherworld", "count"), (itemStack, level, entity, i) -> isPotionEmpty(itemStack));
        ItemProperties.register(ModItems.SUPERIOR_PETRIS_PHILTER_POTION.get(), new ResourceLocation("witcherworld", "count"), (itemStack, level, entity, i) -> isPotionEmpty(itemStack));

        ItemProperties.register(ModItems.BASIC_WHITE_HONEY_POTION.get(), new ResourceLocation("witcherworld", "count"), (itemStack, level, entity, i) -> isPotionEmpty(itemStack));
        ItemProperties.register(ModItems.ENHANCED_WHITE_HONEY_POTION.get(), new ResourceLocation("witcherworld", "count"), (itemStack, level, entity, i) -> isPotionEmpty(itemStack));
        ItemProperties.register(ModItems.SUPERIOR_WHITE_HONEY_POTION.get(), new ResourceLocation("witcherworld", "count"), (itemStack, level, entity, i) -> isPotionEmpty(itemStack));
    }

    /**
     * Returns 1 when uses remain or are not tracked, and 0 only when they are tracked and used up.
     * With potionUses at 3 the result is 1, and with 0 or a negative value it is 0. A stack whose
     * tag has no potionUses key also returns 1.
     */
    private static int isPotionEmpty(ItemStack itemStack){
        if(itemStack.m_41784_().m_128441_("potionUses"))
            return itemStack.m_41784_().m_128451_("potionUses") > 0 ? 1 : 0;
        else
            return 1;
    }

    /**
     * Replaces the title screen with WitcherMainMenu each time a title screen is about to open.
     */
    @SubscribeEvent
    public static void onScreenOpened(ScreenEvent.Opening event) {
        // The second test stops the handler from replacing a WitcherMainMenu that is itself a
        // TitleScreen. Without it, each replacement would swap in yet another new menu as it
        // opens.
        if (event.getScreen() instanceof TitleScreen && !(event.getScreen() instanceof WitcherMainMenu)) {
            event.setNewScreen(new WitcherMainMenu());
        }
    }

    /**
     * Runs for every name tag render. The two decisions inside are independent, so an entity whose
     * tag is denied can still get stars drawn.
     */
    @OnlyIn(Dist.CLIENT)
    @SubscribeEvent
    public static void onRenderAardEffect(RenderNameTagEvent event) {
        if (event.getEntity() instanceof LivingEntity) {
            // Setting DENY hides the name tag whenever the entity's m_20145_ check is true.
            // Control still goes on to the star check either way.
            if (event.getEntity().m_20145_())
                event.setResult(Event.Result.DENY);
            // Stars are drawn when either of the persistent booleans witcher_onAard or
            // witcher_stunned is set and the entity's m_21224_ check is false. The event's
            // renderer, entity and pose stack are passed along, so the stars are drawn with this
            // frame's transforms.
            if (((LivingEntity) event.getEntity()).getPersistentData().m_128471_("witcher_onAard") && !((LivingEntity) event.getEntity()).m_21224_() ||
                    ((LivingEntity) event.getEntity()).getPersistentData().m_128471_("witcher_stunned") && !((LivingEntity) event.getEntity()).m_21224_())
                AardManager.RenderStars(event.getEntityRenderer(), event.getEntity(), event.getPoseStack());
        }
    }

    /**
     * Counter read by CastSignRender on each hand render. The sign overlay shows only while it is
     * between 11 and 43 inclusive, so a value of 10 or 44 draws nothing. Nothing in this class
     * changes it.
     */
    public static int castSignTimer = 0;
    /**
     * Icon whose cast_texture is drawn during that window. It must be non-null whenever
     * castSignTimer is in range, because the handler reads its field without a check.
     */
    public static Signs castSignIcon;

    /**
     * Fires per hand on each frame. The shackle check applies to both hands, while the sign
     * overlay reacts only to the off-hand event, so it is drawn once per frame.
     */
    @SubscribeEvent
    public static void CastSignRender(RenderHandEvent e){
        // When the client player's chest slot holds a ShackleItem, every hand event is cancelled,
        // so both hands are hidden. The sign branch is then skipped entirely.
        if(Minecraft.m_91087_().f_91074_.m_6844_(EquipmentSlot.CHEST).m_41720_() instanceof ShackleItem)
            e.setCanceled(true);
        else if(castSignTimer > 10 && castSignTimer < 44 && e.getHand() == InteractionHand.OFF_HAND){
            // Pushes a pose so the transforms below apply only to the sign quad and are undone by
            // the matching pop.
            e.getPoseStack().m_85836_();
            // Rotates by 180 degrees about the axis held in Axis.f_252436_.
            e.getPoseStack().m_252781_(Axis.f_252436_.m_252977_(180));
            // Flips the sign of x and y and shrinks every axis to 0.025, so a 16-unit quad ends up
            // 0.4 units across.
            e.getPoseStack().m_85841_(-.025f, -0.025f, 0.025f);
            // Each of f1, f2 and f3 is built only from constant inputs, so the offset applied
            // below is the same on every frame. i is 1 and leaves f1 unchanged.
            float f1 = -0.4F * Mth.m_14031_(Mth.m_14116_(0.0F) * (float)Math.PI);
            float f2 = 0.2F * Mth.m_14031_(Mth.m_14116_(0.0F) * (float)(Math.PI * 2));
            float f3 = -0.2F * Mth.m_14031_(0.0F * (float)Math.PI);
            int i = 1;
            e.getPoseStack().m_252880_((float)i * f1, f2, f3);

            // Draws the whole 0 to 1 range of the icon's texture as a 16 by 16 quad at full alpha.
            // It is placed at x -50 when the player's main arm is right and 34 otherwise; after
            // the -0.025 x scale these become 1.25 and -0.85, on opposite sides.
            renderSign(castSignIcon.cast_texture, e.getPoseStack(), Minecraft.m_91087_().f_91074_.m_5737_() == HumanoidArm.RIGHT ? -50 : 34, 0, 16, 16, 0.0F, 1.0f, 0.0f, 1.0f, 1f);
            // Pops the pose pushed above. The event is not cancelled in this branch, so the normal
            // off-hand rendering still follows with the pose stack restored.
            e.getPoseStack().m_85849_();
        }
    }
    /**
     * Draws one textured, alpha-tinted quad at once rather than batching it. x and y give its
     * corner, width and height its size, and the u and v bounds select the part of the texture,
     * all in the space of the given pose stack.
     */
    private static void renderSign(ResourceLocation icon, PoseStack poseStack, float x, float y, int width, int height, float uMin, float uMax, float vMin, float vMax, float alpha) {
        // The corners are transformed by the current top matrix, so callers place the quad with
        // pose stack changes made before this call.
        Matrix4f matrix4f = poseStack.m_85850_().m_252922_();
        // Fetches the texture object for icon from the texture manager and calls m_117960_ on it
        // with two false flags before the shader binds it.
        Minecraft.m_91087_().m_91097_().m_118506_(icon).m_117960_(false, false);
        // Binding to sampler 0 and enabling blend lets the alpha argument fade the quad. Blend is
        // still enabled when the method returns.
        RenderSystem.setShaderTexture(0, icon);
        RenderSystem.enableBlend();
        // The shader must accept the vertex format below, where each vertex supplies a position,
        // then texture coordinates, then a color, in that order.
        RenderSystem.setShader(GameRenderer::m_172820_);
        BufferBuilder bufferbuilder = Tesselator.m_85913_().m_85915_();
        // QUADS mode takes vertices in groups of four. Here they run from the corner at x, y +
        // height round to the corner at x, y, and every vertex sits at depth 60.
        bufferbuilder.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85819_);
        // The color is white times alpha, so the texture shows unchanged apart from its opacity.
        bufferbuilder.m_252986_(matrix4f, x, (float)(y + height), 60).m_7421_(uMin, vMax).m_85950_(1.0f, 1.0f, 1.0f, alpha).m_5752_();
        bufferbuilder.m_252986_(matrix4f, (float)(x + width), (float)(y + height), 60).m_7421_(uMax, vMax).m_85950_(1.0f, 1.0f, 1.0f, alpha).m_5752_();
        bufferbuilder.m_252986_(matrix4f, (float)(x + width), y, 60).m_7421_(uMax, vMin).m_85950_(1.0f, 1.0f, 1.0f, alpha).m_5752_();
        bufferbuilder.m_252986_(matrix4f, x, y, 60).m_7421_(uMin, vMin).m_85950_(1.0f, 1.0f, 1.0f, alpha).m_5752_();
        // Finishes the buffer and draws it right away, before control returns to the hand
        // rendering.
        BufferUploader.m_231202_(bufferbuilder.m_231175_());
    }

}
