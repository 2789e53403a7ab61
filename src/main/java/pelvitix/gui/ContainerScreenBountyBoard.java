/*
 * Shows a bounty board panel with up to six contract buttons, each tied to one slot of the board's
 * block entity. The constructor copies the six stored difficulties from the entity. Setup builds a
 * button only for slots whose Contracts entry is 1, rolls a new difficulty for any such slot still
 * stored as 0, and sends all six difficulties back to the server. Clicking a button hides it and
 * picks a random contract of that slot's difficulty, then sends the result to the server with the
 * slot index and board position. Rendering draws the board texture centred behind the buttons.
 */
package pelvitix.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import pelvitix.CommonConfig;
import pelvitix.data.quests.contracts.ModContracts;
import pelvitix.init.ModItems;
import pelvitix.network.BountyDifficultyPacket;
import pelvitix.network.GiveContractPacket;
import pelvitix.network.Networking;

import it.unimi.dsi.fastutil.ints.IntArrayList;
import it.unimi.dsi.fastutil.ints.IntList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class ContainerScreenBountyBoard extends WitcherScreen<ContainerBountyBoard> {
	
	Player player;
	Button but1;
	
	/**
	 * Needs diffContracts to hold at least six entries, since it reads indices 0 to 5; cont and
	 * contract are set to the same container, and later code reads the board entity through either
	 * one.
	 */
	public ContainerScreenBountyBoard(ContainerBountyBoard cont, Inventory inv, Component name) {
		super(cont, name);
		this.contract = cont;
		this.imageWidth = 256;
		this.imageHeight = 234;
		player = inv.f_35978_;
		this.cont = cont;
	
		but1_type=cont.tile.diffContracts.get(0);
		but2_type=cont.tile.diffContracts.get(1);
		but3_type=cont.tile.diffContracts.get(2);
		but4_type=cont.tile.diffContracts.get(3);
		but5_type=cont.tile.diffContracts.get(4);
		but6_type=cont.tile.diffContracts.get(5);
	}
	
	int but1_type = 0; //0 - NaN | 1 - EASY | 2 - NORMAL | 3 - HARD
	Button but2;
	
	int but2_type = 0;

	Button but3;
	int but3_type = 0;

	Button but4;
	int but4_type = 0;

	Button but5;
	int but5_type = 0;

	Button but6;
	int but6_type = 0;

	ContainerBountyBoard cont;
	private ContainerBountyBoard contract;
	
	@Override
	protected void m_7856_() {
		// Half the free space on each axis is the offset that centres the 256 by 234 panel, and
		// every button is placed relative to it.
		int edgeSpacingX = (this.f_96543_ - this.imageWidth) / 2;
        int edgeSpacingY = (this.f_96544_ - this.imageHeight) / 2;
        
        // Only load button if it doesnt have a contract set.
        if (contract.tile.Contracts.get(0)==1) {

            // A stored 0 means no difficulty has been chosen yet, so one is rolled; any other
            // stored value is reused instead of rerolled. Hard is tried first, and normal only if
            // hard fails, on a separate roll: with QuestType3 at 20 and QuestType2 at 50, hard
            // comes up 20% of the time, normal 80% × 50% = 40%, and easy the remaining 40%.
            if (contract.tile.diffContracts.get(0)==0) {
            	// pick new random type.
            
            	if (probably(CommonConfig.QuestType3.get())) {
            		// hard
            		but1_type=3;
            	} else if (probably(CommonConfig.QuestType2.get())) {
            		// normal
            		but1_type=2;
            	} else {
            		but1_type=1;
            	}
            	
            }
        	
	        // ImageButton takes position, size, texture u and v, then the vertical step to the
	        // hovered image. Slots 0, 2 and 4 share the 51 by 73 region at u 0 with a step of 74.
	        // The file is chosen by difficulty, so type 2 loads contract_types_2.png.
	        but1 = new ImageButton(edgeSpacingX + 20, edgeSpacingY + 13, 51, 73,
	                0, 0, 74, new ResourceLocation("witcherworld", "textures/gui/contract_types_"+but1_type+".png"), (b) -> {
	                    // The handler clears f_93624_ on its own button before requesting the
	                    // contract, and it reads but1_type only when clicked.
	                    but1.f_93624_ = false;
	                    giveContract(player, 0, cont.tile.m_58899_(), but1_type);
	                });
	        
	        this.m_142416_(but1);
        }

        if (contract.tile.Contracts.get(1)==1) {
            if (contract.tile.diffContracts.get(1)==0) {
            	// pick new random type.
            
            	if (probably(CommonConfig.QuestType3.get())) {
            		// hard
            		but2_type=3;
            	} else if (probably(CommonConfig.QuestType2.get())) {
            		// normal
            		but2_type=2;
            	} else {
            		but2_type=1;
            	}
            	
            }
        	
	        // Slot 1 uses the wider 85 by 44 region starting at u 54.
	        but2 = new ImageButton(edgeSpacingX + 83, edgeSpacingY + 20, 85, 44,
	                54, 0, 46, new ResourceLocation("witcherworld", "textures/gui/contract_types_"+but2_type+".png"), (b) -> {
	                    but2.f_93624_ = false;
	                    giveContract(player, 1, cont.tile.m_58899_(), but2_type);
	                });
	        
	        this.m_142416_(but2);
        }

        if (contract.tile.Contracts.get(2)==1) {
            if (contract.tile.diffContracts.get(2)==0) {
            	// pick new random type.
            
            	if (probably(CommonConfig.QuestType3.get())) {
            		// hard
            		but3_type=3;
            	} else if (probably(CommonConfig.QuestType2.get())) {
            		// normal
            		but3_type=2;
            	} else {
            		but3_type=1;
            	}
            	
            }
        	
	        but3 = new ImageButton(edgeSpacingX + 195, edgeSpacingY + 40, 51, 73,
	                0, 0, 74, new ResourceLocation("witcherworld", "textures/gui/contract_types_"+but3_type+".png"), (b) -> {
	                    but3.f_93624_ = false;
	                    giveContract(player, 2, cont.tile.m_58899_(), but3_type);
	                });
	        
	        this.m_142416_(but3);
        }

        if (contract.tile.Contracts.get(3)==1) {
            if (contract.tile.diffContracts.get(3)==0) {
            	// pick new random type.
            
            	if (probably(CommonConfig.QuestType3.get())) {
            		// hard
            		but4_type=3;
            	} else if (probably(CommonConfig.QuestType2.get())) {
            		// normal
            		but4_type=2;
            	} else {
            		but4_type=1;
            	}
            	
            }
        	
	        // Slots 3 and 5 use the short 51 by 36 region at u 145.
	        but4 = new ImageButton(edgeSpacingX + 13, edgeSpacingY + 95, 51, 36,
	                145, 0, 38, new ResourceLocation("witcherworld", "textures/gui/contract_types_"+but4_type+".png"), (b) -> {
	                    but4.f_93624_ = false;
	                    giveContract(player, 3, cont.tile.m_58899_(), but4_type);
	                });
	        
	        this.m_142416_(but4);
        }

        if (contract.tile.Contracts.get(4)==1) {
            if (contract.tile.diffContracts.get(4)==0) {
            	// pick new random type.
            
            	if (probably(CommonConfig.QuestType3.get())) {
            		// hard
            		but5_type=3;
            	} else if (probably(CommonConfig.QuestType2.get())) {
            		// normal
            		but5_type=2;
            	} else {
            		but5_type=1;
            	}
            	
            }
        	
	        but5 = new ImageButton(edgeSpacingX + 77, edgeSpacingY + 68, 51, 73,
	                0, 0, 74, new ResourceLocation("witcherworld", "textures/gui/contract_types_"+but5_type+".png"), (b) -> {
	                    but5.f_93624_ = false;
	                    giveContract(player, 4, cont.tile.m_58899_(), but5_type);
	                });
	        
	        this.m_142416_(but5);
        }

        if (contract.tile.Contracts.get(5)==1) {
            if (contract.tile.diffContracts.get(5)==0) {
            	// pick new random type.
            
            	if (probably(CommonConfig.QuestType3.get())) {
            		// hard
            		but6_type=3;
            	} else if (probably(CommonConfig.QuestType2.get())) {
            		// normal
            		but6_type=2;
            	} else {
            		but6_type=1;
            	}
            	
            }
        	
	        but6 = new ImageButton(edgeSpacingX + 136, edgeSpacingY + 80, 51, 36,
	                145, 0, 38, new ResourceLocation("witcherworld", "textures/gui/contract_types_"+but6_type+".png"), (b) -> {
	                    but6.f_93624_ = false;
	                    giveContract(player, 5, cont.tile.m_58899_(), but6_type);
	                });
	        
	        this.m_142416_(but6);
        }

        // always run.. this is saving our new random diffs to the board entity.
        IntList diffs = new IntArrayList(Arrays.asList(but1_type, but2_type, but3_type, but4_type, but5_type, but6_type));
        
    	// Slots that built no button send back the value the constructor copied, unchanged.
    	setContractDifficulty(contract.tile.m_58899_(),  diffs);
        
        super.m_7856_();		
	}
	
	/**
	 * Math.random lies in [0, 1), so p lies in [0, 100) and the test passes for about i percent of
	 * draws: with i 30, a draw of 0.25 gives p 25 and returns true. An i of 0 or less never
	 * passes, and 100 or more always does.
	 */
	private static boolean probably(int i) {
		double d = Math.random();
	    double p = d * 100;

	    // true roughly i% of the time
	    return (p < i); 
	}
	
	
	public void setContractDifficulty(BlockPos pos, IntList diff) {
		Networking.INSTANCE.sendToServer(new BountyDifficultyPacket(diff, pos));
	}
	/**
	 * The quest is chosen here on the client, from the pool for the given difficulty narrowed by
	 * getDimensionPool with an id string reached through the player. The ready item is then sent
	 * to the server.
	 */
	public void giveContract(Player side, int index, BlockPos pos, int difficulty) {
		// Generate the contract
        var pool = ModContracts.getDifficultyPool(difficulty);
        pool = ModContracts.getDimensionPool(pool, side.m_9236_().m_46472_().m_135782_().toString());
        var quests = new ArrayList<>(pool.keySet());
        int size = quests.size();
        // An empty pool would make nextInt throw, so an empty stack is sent instead, with the last
        // packet flag set to true.
        if (size == 0) {
            Networking.INSTANCE.sendToServer(new GiveContractPacket(ItemStack.f_41583_, index, pos, difficulty, true));
            return;
        }
        

        // nextInt(size) gives 0 to size - 1, so any key in the pool can be picked.
        int randIdx = new Random().nextInt(size);
        ItemStack itm = new ItemStack(ModItems.ITEMCONTRACT.get());
        // The item carries the chosen key under QuestId and the level under Difficulty, and on
        // this path the last packet flag is false.
        itm.m_41784_().m_128359_("QuestId", quests.get(randIdx));
        itm.m_41784_().m_128405_("Difficulty", difficulty);
        
        Networking.INSTANCE.sendToServer(new GiveContractPacket(itm, index, pos, difficulty, false));
        
		
    }
	
    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
        // The background is drawn first, then the shader colour is reset to opaque white so the
        // board texture is not tinted.
        this.m_280273_(guiGraphics);
        RenderSystem.setShader(GameRenderer::m_172817_);
        RenderSystem.setShaderColor(1, 1, 1, 1);
        RenderSystem.setShaderTexture(0, TEXTURE);

        int edgeSpacingX = (this.f_96543_ - this.imageWidth) / 2;
        int edgeSpacingY = (this.f_96544_ - this.imageHeight) / 2;
        
        guiGraphics.m_280218_(TEXTURE, edgeSpacingX, edgeSpacingY,
                0, 0, this.imageWidth, this.imageHeight);

        // The parent call comes last so the buttons draw over the board texture.
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
    }

    private static final ResourceLocation TEXTURE = new ResourceLocation("witcherworld","textures/gui/bounty_board.png");
    private static final ResourceLocation TEXTURE_CONTRACTS = new ResourceLocation("witcherworld","textures/gui/contract_types.png");
	

}
