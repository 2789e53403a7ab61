/*
 * Client screen that lists crafting categories and, when opened with a profession, trading
 * categories too; it shows the recipe of the selected item and asks the server to craft it. Init
 * builds one CustomCategoryList and one CategoryButton per matching category, and the index field
 * picks which list is selected. Each render toggles button activity for the current mode, draws
 * the buttons and the selected recipe, and rebuilds the useSlot and req lists that tooltips,
 * isCrafteable and craft read. Crafting removes the required stacks from the inventory and then
 * sends the result and ingredients in a CustomCraftingPacket.
 */
package pelvitix.gui.crafting;

import pelvitix.WitcherUtil;
import pelvitix.capability.PlayerClass.IPlayerClass;
import pelvitix.capability.PlayerClass.PlayerClassCapability;
import pelvitix.data.crafting.ModRecipes;
import pelvitix.data.crafting.categories.ModCategories;
import pelvitix.gui.WitcherScreen;
import pelvitix.gui.bestiary.UsefulSlot;
import pelvitix.init.ModItems;
import pelvitix.items.WitcherArmor;
import pelvitix.items.WitcherWeapon;
import pelvitix.network.CustomCraftingPacket;
import pelvitix.network.Networking;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.ForgeRegistries;

public class CraftingScreen extends WitcherScreen<ContainerCrafting> {
    /**
     * Filled by init in the same order as categoriesButton; both lists are cleared there so
     * repeated init calls do not duplicate entries.
     */
    private List<CustomCategoryList> categories = new ArrayList<>();
    private List<CategoryButton> categoriesButton = new ArrayList<>();
    ContainerCrafting container;

    /**
     * Registry id of the item whose recipe is shown; together with selectedCategory it picks the
     * recipe. Neither is assigned anywhere in this class.
     */
    public ResourceLocation selected;
    public String selectedCategory;

    public Inventory inv;
    /**
     * Id of the selected category list: crafting ids equal the category index, trading ids are the
     * index plus 90, and swapping modes resets it to 0.
     */
    public int index = 0;

    Button craftItemButton;
    Button swapTradeButton;
    /**
     * True while trading categories are shown; it starts true only when the menu carries a
     * non-empty profession.
     */
    boolean trading;

    public CraftingScreen(ContainerCrafting menu, Inventory inv, Component title) {
        super(menu, title);
        this.inv = inv;
        this.container = menu;
        if(!this.container.proffesion.isEmpty()){
            trading = true;
        }else{
            trading = false;
        }
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        this.categories.clear();
        this.categoriesButton.clear();

        // Read once per init; when the capability is absent this is null, and only categories with
        // an empty class list get usable buttons.
        IPlayerClass pcla = (IPlayerClass) PlayerClassCapability.getPlayerClass(Minecraft.m_91087_().f_91074_).orElse(null);

        ModCategories.AllCategories.forEach(k -> {
            if(k.getCraftingOrTrade().equals("crafting")){
                CustomCategoryList cat =new CustomCategoryList(this,230, f_96544_, f_96541_, k.getIndex(),k.getCategoryId(),k.getItemId(),true);
                cat.m_93507_(33);
                (this.categories).add(cat);
                m_7787_(cat);
                CategoryButton but = null;
                // A usable button is made when the category has no class restriction or lists the
                // player's class id; pressing it selects the list whose id is the category index.
                if(k.getClass_can_use().isEmpty() || (pcla != null && k.getClass_can_use().contains(pcla.getclass().getId()))) {
                    but = CategoryButton.Categorybuilder(Component.m_237119_(), (button) -> {
                        index = k.getIndex();
                    }).bounds(0, 0, 20, 20).list(k.getIndex(), cat, true, k.getClass_can_use()).tooltip(Tooltip.m_257550_(Component.m_237115_(k.getHoverTxt()))).build();
                }
                // Otherwise an inactive button with the no_same_class tooltip is made, so the
                // category still takes its row but cannot be pressed.
                if(but == null){
                    but = CategoryButton.Categorybuilder(Component.m_237119_(), (button) -> {
                        index = k.getIndex();
                    }).bounds(0, 0, 20, 20).list(k.getIndex(), cat, true, k.getClass_can_use()).tooltip(Tooltip.m_257550_(Component.m_237115_("witcherworld.no_same_class"))).build();
                    but.f_93623_ = false;
                }

                (this.categoriesButton).add(but);
                m_7787_(but);
            }
        });
        if(!container.proffesion.isEmpty()) {
            // Trading category ids are offset by 90 to keep them apart from crafting ones
            ModCategories.AllCategories.forEach(k -> {
                // Only trading categories linked to the menu's profession are added.
                if (k.getCraftingOrTrade().equals("trading") && k.getLinkedProfession().equals(container.proffesion)) {
                    // For example, category index 2 gets list id 92 so it cannot collide with
                    // crafting index 2. The button keeps index 2 for its row position.
                    CustomCategoryList cat = new CustomCategoryList(this, 230, f_96544_, f_96541_, k.getIndex() + 90, k.getCategoryId(), k.getItemId(), false);
                    cat.m_93507_(33);
                    (this.categories).add(cat);
                    m_7787_(cat);
                    CategoryButton but = null;
                    if (k.getClass_can_use().isEmpty() || (pcla != null && k.getClass_can_use().contains(pcla.getclass().getId()))) {
                        but = CategoryButton.Categorybuilder(Component.m_237119_(), (button) -> {
                            index = k.getIndex() + 90;
                        }).bounds(0, 0, 20, 20).list(k.getIndex(), cat, false, k.getClass_can_use()).tooltip(Tooltip.m_257550_(Component.m_237115_(k.getHoverTxt()))).build();
                    }
                    if (but == null) {
                        but = CategoryButton.Categorybuilder(Component.m_237119_(), (button) -> {
                            index = k.getIndex() + 90;
                        }).bounds(0, 0, 20, 20).list(k.getIndex(), cat, false, k.getClass_can_use()).tooltip(Tooltip.m_257550_(Component.m_237115_("witcherworld.no_same_class"))).build();
                        but.f_93623_ = false;
                    }

                    (this.categoriesButton).add(but);
                    m_7787_(but);
                }
            });
        }

        craftItemButton = Button.m_253074_(Component.m_237115_("witcherworld.craft"), (button) -> {
            craft();
        }).m_252987_(0, 0, 80, 20).m_253136_();
        m_7787_(craftItemButton);
        // The swap button exists only when the screen opens in trading mode; it flips the mode and
        // sets index back to 0.
        if(trading) {
            swapTradeButton = Button.m_253074_(Component.m_237119_(), (button) -> {
                this.trading = !this.trading;
                index = 0;
            }).m_252987_(0, 0, 20, 20).m_257505_(Tooltip.m_257550_(Component.m_237115_("witcherworld.trading"))).m_253136_();
            m_7787_(swapTradeButton);
        }
    }

    List<UsefulSlot> useSlot = new ArrayList<>();
    List<ItemStack> req = new ArrayList<>();

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int x, int y, float pPartialTick) {
        super.m_88315_(guiGraphics, x, y, pPartialTick);
        // Both lists are rebuilt every frame, so tooltips, isCrafteable and craft work from the
        // ingredients of the last drawn frame.
        useSlot.clear();
        req.clear();
        m_280039_(guiGraphics);
        // Half the gap between this screen's width and the width of f_91080_ on f_96541_, used as
        // the left offset for titles and recipe drawing; the next line does the same for height.
        int edgeSpacingX = (this.f_96543_ - this.f_96541_.f_91080_.f_96543_) / 2;
        int edgeSpacingY = (this.f_96544_ - this.f_96541_.f_91080_.f_96544_) / 2;

        this.categories.forEach(c -> {
            c.m_88315_(guiGraphics, x, y, pPartialTick);
            // The list whose id equals index is passed to m_7522_ every frame, so the selection
            // follows the latest button press.
            if(index == c.id){
                m_7522_(c);
            }
        });


        // Pass i draws only the buttons whose index equals i, at y = 35 + index * 20 with the icon
        // 2 pixels lower and to the right; index 3, for example, lands at y 95. The ref holder
        // gives the lambda an effectively final copy of i.
        for(int i = 0; i<categoriesButton.size();i++) {
            int i1 = i;
            var ref = new Object() {
                int i2 = i1;
            };
            categoriesButton.forEach(b -> {
                IPlayerClass pcla = (IPlayerClass) PlayerClassCapability.getPlayerClass(Minecraft.m_91087_().f_91074_).orElse(null);
                // Buttons the player's class may use are active only in their own mode; restricted
                // buttons keep the inactive state set in init.
                if(b.classes.isEmpty() || (pcla != null && b.classes.contains(pcla.getclass().getId()))){
                    if(b.isCraft && !trading){
                        b.f_93623_ = true;
                    }

                    if(b.isCraft &&  trading){
                        b.f_93623_ = false;
                    }

                    if(!b.isCraft && !trading){
                        b.f_93623_ = false;
                    }

                    if(!b.isCraft && trading){
                        b.f_93623_ = true;
                    }
                }

                if (b.isCraft && b.index == ref.i2 && !trading) {

                    b.m_252865_(10);
                    b.m_253211_(35 + ref.i2 * 20);
                    b.m_88315_(guiGraphics, x, y, pPartialTick);
                    guiGraphics.m_280203_(new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(b.list.itemDisplay))), 12, 37 + ref.i2 * 20);
                }

                // Trading buttons are drawn only in trading mode and only when a profession is
                // present.
                if (!container.proffesion.isEmpty() && !b.isCraft && b.index == ref.i2 && trading) {

                    b.m_252865_(10);
                    b.m_253211_(35 + ref.i2 * 20);
                    b.m_88315_(guiGraphics, x, y, pPartialTick);
                    guiGraphics.m_280203_(new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(b.list.itemDisplay))), 12, 37 + ref.i2 * 20);
                }
            });
        }
        // swapTradeButton stays null when the screen opens without a profession, so this drawing
        // is skipped.
        if(swapTradeButton != null){

            swapTradeButton.m_252865_(265);
            swapTradeButton.m_253211_(35);
            swapTradeButton.m_88315_(guiGraphics, x, y, pPartialTick);
            if(!trading) {
                guiGraphics.m_280203_(new ItemStack(ModItems.ITEMCOIN.get()), 267, 36);
            }else{
                guiGraphics.m_280203_(new ItemStack(ModItems.VITRIOL.get()), 267, 37);
            }
        }
        if(trading){
            guiGraphics.m_280430_(f_96541_.f_91062_, Component.m_237115_("witcherworld.trading"), edgeSpacingX + 50, edgeSpacingY + 15, 0xFFFFFF);
        }else{
            guiGraphics.m_280430_(f_96541_.f_91062_, Component.m_237115_("witcherworld.alchemy"), edgeSpacingX + 50, edgeSpacingY + 15, 0xFFFFFF);
        }
        ItemStack item = new ItemStack(ForgeRegistries.ITEMS.getValue(selected));
        if(selected != null) {
           guiGraphics.m_280203_(item, edgeSpacingX + 310, edgeSpacingY + 30);
           useSlot.add(new UsefulSlot(item, edgeSpacingX + 310, edgeSpacingY + 30));
           guiGraphics.m_280430_(f_96541_.f_91062_, item.m_41786_(), edgeSpacingX + 340, edgeSpacingY + 34, 0xFFFFFF);

            craftItemButton.m_252865_(edgeSpacingX + 310);
            craftItemButton.m_253211_(edgeSpacingY + 220);
            craftItemButton.m_88315_(guiGraphics, x, y, pPartialTick);
           ModRecipes entry = null;
           for (ModRecipes en : ModRecipes.AllRecipes){
               // The first recipe whose item id string and category both match is used; with no
               // match, only the result item and the craft button are drawn.
               if(en.getItemId().equals(selected.toString()) && en.getCategory().equals(selectedCategory)){
                   entry = en;
                   break;
               }
           }

           if(entry != null){
               // Each ingredient becomes a fresh default stack of its item with the recipe count
               // copied in, so req holds the required amounts.
               for(int i = 0; i < entry.getIngredients().size();i++){
                   ItemStack itm = entry.getIngredients().get(i).m_41720_().m_7968_();
                   itm.m_41764_(entry.getIngredients().get(i).m_41613_());
                   req.add(itm);
               }
               // The craft button is active only when every ingredient count is met.
               craftItemButton.f_93623_ = isCrafteable();
               int itemCount;
               // The column count is half the ingredient total, and each column takes up to 8
               // entries before the next one starts. So 5 ingredients give 2 columns: all 5 fit in
               // the first and the second stops at once. 20 ingredients give 10 columns, filled 8,
               // 8 and 4.
               if(req.size() > 1){
                   itemCount = req.size()/2;
               } else{
                   itemCount = req.size();
               }
               int index = 0;
               // Ingredients are laid out in columns of up to 8 rows
               for (int x2 = 0; x2 < itemCount; x2++) {
                   int y2 = 0;
                   while (y2 < 8 && index >= 0 && index < req.size()) {
                       int count = req.get(index).m_41613_();
                       // Counts the item across the whole inventory via m_18947_, the same check
                       // isCrafteable uses.
                       int playerCount = inv.m_18947_(req.get(index).m_41720_());
                       useSlot.add(new UsefulSlot(req.get(index), edgeSpacingX + 310 + x2 * 100, edgeSpacingY + 59 + y2 * 20));
                       guiGraphics.m_280203_(req.get(index), edgeSpacingX + 310 + x2 * 100, edgeSpacingY + 60 + y2 * 20);
                       // The amount shows red when the inventory holds fewer than required and
                       // green otherwise.
                       if(playerCount < count){
                           guiGraphics.m_280488_(this.f_96547_, playerCount + " / " + count, edgeSpacingX + 350 + x2 * 100, edgeSpacingY + 66 + y2 * 20, 0xD61A0D);
                       }else {
                           guiGraphics.m_280488_(this.f_96547_, playerCount + " / " + count, edgeSpacingX + 350 + x2 * 100, edgeSpacingY + 66 + y2 * 20, 0x44D115);
                       }
                       index++;
                       y2++;
                   }
               }
           }

       }

        this.renderTooltip(guiGraphics, x, y);
    }

    @Override
    protected void renderTooltip(GuiGraphics guiGraphics, int mouseX, int mouseY) {
        super.renderTooltip(guiGraphics, mouseX, mouseY);
        // Only slots recorded in the last render are checked, so the tooltip appears for any
        // result or ingredient icon under the cursor.
        for (UsefulSlot slot : useSlot) {
            if (isMouseOverSlot(mouseX, mouseY, slot))  {
                guiGraphics.m_280153_(this.f_96547_,slot.getItem(), mouseX, mouseY);
            }
        }
    }
    public void craft() {
        // Ends up holding the tag of the last armor or weapon stack taken while removing
        // ingredients.
        CompoundTag tag = null;
        for (int i = 0; i < req.size(); i++) {
            int u;
            // Each required amount is taken slot by slot, with u holding what one slot gave.
            // Needing 5 when the first match is a 3-stack removes 3, leaves 2, then searches
            // again.
            for(int total =req.get(i).m_41613_(); total >0;total -=u) {
                int temp = 0;
                int toRemove = total;
                u = 0;
                int slot = WitcherUtil.findSlotMatchingItem(inv, req.get(i));
                temp = inv.m_8020_(slot).m_41613_();

                if(inv.m_8020_(slot).m_41720_() instanceof WitcherArmor || inv.m_8020_(slot).m_41720_() instanceof WitcherWeapon){
                    tag = inv.m_8020_(slot).m_41784_();
                }

                // An equal or smaller need takes toRemove from the slot; a larger need empties the
                // slot and the loop continues for the rest.
                if (toRemove == temp) {
                    inv.m_7407_(slot, toRemove);
                    u = toRemove;
                } else if (toRemove < temp) {
                    inv.m_7407_(slot, toRemove);
                    u = toRemove;
                } else if (toRemove > temp) {
                    inv.m_7407_(slot, temp);
                    u = temp;
                }
            }
        }

        ItemStack itemCrafted = new ItemStack(ForgeRegistries.ITEMS.getValue(selected));

        // When trading, the crafted armor or weapon keeps the tag of the consumed one
        if(trading && tag != null){
            if(itemCrafted.m_41720_() instanceof WitcherArmor || itemCrafted.m_41720_() instanceof WitcherWeapon){
                itemCrafted.m_41751_(tag);
            }
        }

        // The packet carries the result stack, the number of ingredients and the ingredient stacks
        // from req.
        Networking.INSTANCE.sendToServer(new CustomCraftingPacket(itemCrafted,req.size(),req.toArray(ItemStack[]::new)));
    }

    /**
     * Returns true when req is empty, and false at the first ingredient whose inventory total is
     * below its required count.
     */
    public boolean isCrafteable() {
        for(int i = 0; i < req.size();i++){
            if(inv.m_18947_(req.get(i).m_41720_()) < req.get(i).m_41613_()){
                return false;
            }
        }
        return true;
    }

    protected boolean isMouseOverSlot(int mouseX, int mouseY, UsefulSlot slot) {
        // A half-open 16 by 16 box anchored at the slot's top-left corner.
        return mouseX >= slot.x && mouseY >= slot.y && mouseX < slot.x + 16 && mouseY < slot.y + 16;
    }

    @Override
    public boolean m_6050_(double mouseX, double mouseY, double delta) {
        // Scrolling goes to the list whose id equals index; the screen's own handling runs only
        // when no list matches.
        for (int i = 0; i < categories.size(); i++){
            if(index == categories.get(i).id){
                return categories.get(i).m_6050_(mouseX,mouseY,delta);
            }
        }
        return super.m_6050_(mouseX, mouseY, delta);
    }
}
