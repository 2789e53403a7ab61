// Stand-in for Minecraft's MerchantOffers: only what witcherworld calls; not the real class.
package net.minecraft.world.item.trading;

import java.util.ArrayList;

public class MerchantOffers extends ArrayList<MerchantOffer> {
}
