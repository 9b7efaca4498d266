// Stand-in for Bukkit's server API (see README): only what this plug-in calls.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;

public class BlockDamageEvent extends BlockEvent {
	public BlockDamageEvent(Block block, Player player) {
		super(block, player);
	}
}
