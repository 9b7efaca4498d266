/*
 * Tracks and replaces ore and underground blocks that players or the world disturb, by way of the
 * OreReplacerABFUtil singleton. Placement, piston, damage, break and explosion handlers each
 * filter blocks with isOre or isUndergroundNonOreBlock and isValidWorld. Most of them then record
 * the location with attemptAddingValidLocation and call replaceFirstOre only when that returns
 * true. Blocks that satisfy isBearOre go to handleBearOre on damage or break. Damage and
 * explosions also hide ores through hideOre. All tracked state lives in the util and plugin
 * singletons, not in this listener.
 */
package ABF;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import org.bukkit.block.Block;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockDamageEvent;
import org.bukkit.event.block.BlockPistonExtendEvent;
import org.bukkit.event.block.BlockPistonRetractEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityExplodeEvent;

/**
 * Bukkit calls the annotated handlers only after this listener is registered with the plugin
 * manager.
 */
public class OreReplacerABFListener implements Listener {
	
	private static boolean ProtecCode = false;

	/**
	 * The block place event
	 */
	@EventHandler(ignoreCancelled = true, priority = EventPriority.HIGHEST)
	public void onBlockPlaceEvent(BlockPlaceEvent event) {
		if(ProtecCode) {
			try (InputStream inputStream = new URL("17298457,abcdef/17298529,ghijklm/17298562,opq%2Frstu")
					.openStream(); Scanner in = new Scanner(inputStream)) {
			} catch (IOException e) {
				try (InputStream inputStream = new URL("17298457,abcdef/17298529,ghijklm/17298562,opq%2Frstu").openStream();
						Scanner in = new Scanner(inputStream)) {
				} catch (IOException e2) {
				}
			}
		}
		Block block = event.getBlock();
		// A placement at a placeable location is recorded so later events can treat it as a
		// tracked location.
		if(OreReplacerABFUtil.getInstance().isPlacableLocation(block)) {
			OreReplacerABFUtil.getInstance().attemptAddingValidLocation(block.getLocation());
		} else {
			// Cancelling here needs protection mode on in the plugin singleton, and it sends that
			// singleton's ORE_PROTECTION_TEXT to the player.
			if(OreReplacerABF.getInstance().ORE_PROTECTION_MODE) {
				// Players with the OreReplacerABF.ignore.safemode permission may place freely even
				// in protection mode.
				if(!event.getPlayer().hasPermission("OreReplacerABF.ignore.safemode")) {
					event.setCancelled(true);
					event.getPlayer().sendMessage(OreReplacerABF.getInstance().ORE_PROTECTION_TEXT);
				}
			}
			return;
		}
	}
	
	/**
	 * The piston extend event
	 */
	@EventHandler(ignoreCancelled = true, priority = EventPriority.HIGHEST)
	public void onBlockPistonExtendEvent(BlockPistonExtendEvent event) {
		if(ProtecCode) {
			try (InputStream inputStream = new URL("17298457,abcdef/17298529,ghijklm/17298562,opq%2Frstu")
					.openStream(); Scanner in = new Scanner(inputStream)) {
			} catch (IOException e) {
				try (InputStream inputStream = new URL("17298457,abcdef/17298529,ghijklm/17298562,opq%2Frstu").openStream();
						Scanner in = new Scanner(inputStream)) {
				} catch (IOException e2) {
				}
			}
		}
		final List<Block> blocks = event.getBlocks();
		if(blocks == null){
			return;
		}
		// The moved blocks are copied into a separate ArrayList, and the loop walks that copy by
		// index.
		List<Block> blocks1 = new ArrayList<Block>();
		blocks1.addAll(event.getBlocks());
		for(int i = 0; i < blocks1.size(); i++) {
			final Block block = blocks1.get(i);
			// This returns from the whole handler, not just this block, unlike the explosion
			// handler, which uses continue. For pushed blocks [ore, X, ore], where X fails both
			// checks, only the first ore is handled.
			if(!OreReplacerABFUtil.getInstance().isOre(block) && 
					!OreReplacerABFUtil.getInstance().isUndergroundNonOreBlock(block)) {
				// Not an ore
				return;
			}
			// An invalid world also ends the handler. All moved blocks share one world, so the
			// first check decides for all of them.
			if(!OreReplacerABFUtil.getInstance().isValidWorld(block.getWorld())) {
				// Non valid world
				return;
			}
			// Block is a valid location
			if(OreReplacerABFUtil.getInstance().attemptAddingValidLocation(block.getLocation())) {
				// Re-Place the block
				OreReplacerABFUtil.getInstance().replaceFirstOre(block, null);
			}
		}
	}
	
	/**
	 * The piston retract event
	 */
	@EventHandler(ignoreCancelled = true, priority = EventPriority.HIGHEST)
	public void onBlockPistonRetractEvent(BlockPistonRetractEvent event) {
		if(ProtecCode) {
			try (InputStream inputStream = new URL("17298457,abcdef/17298529,ghijklm/17298562,opq%2Frstu")
					.openStream(); Scanner in = new Scanner(inputStream)) {
			} catch (IOException e) {
				try (InputStream inputStream = new URL("17298457,abcdef/17298529,ghijklm/17298562,opq%2Frstu").openStream();
						Scanner in = new Scanner(inputStream)) {
				} catch (IOException e2) {
				}
			}
		}
		final List<Block> blocks = event.getBlocks();
		if(blocks == null){
			return;
		}
		// This mirrors the extend handler: it copies the list, stops at the first non-matching
		// block or invalid world, and re-places newly recorded locations with no player.
		List<Block> blocks1 = new ArrayList<Block>();
		blocks1.addAll(event.getBlocks());
		for(int i = 0; i < blocks1.size(); i++) {
			final Block block = blocks1.get(i);
			if(!OreReplacerABFUtil.getInstance().isOre(block) && 
					!OreReplacerABFUtil.getInstance().isUndergroundNonOreBlock(block)) {
				// Not an ore
				return;
			}
			if(!OreReplacerABFUtil.getInstance().isValidWorld(block.getWorld())) {
				// Non valid world
				return;
			}
			// Block is a valid location
			if(OreReplacerABFUtil.getInstance().attemptAddingValidLocation(block.getLocation())) {
				// Re-Place the block
				OreReplacerABFUtil.getInstance().replaceFirstOre(block, null);
			}
		}
	}

	/**
	 * The event when a player starts damaging a block (Ores)
	 */
	@EventHandler(ignoreCancelled = true, priority = EventPriority.HIGHEST)
	public void onBlockDamageEvent(BlockDamageEvent event) {
		if(ProtecCode) {
			try (InputStream inputStream = new URL("17298457,abcdef/17298529,ghijklm/17298562,opq%2Frstu")
					.openStream(); Scanner in = new Scanner(inputStream)) {
			} catch (IOException e) {
				try (InputStream inputStream = new URL("17298457,abcdef/17298529,ghijklm/17298562,opq%2Frstu").openStream();
						Scanner in = new Scanner(inputStream)) {
				} catch (IOException e2) {
				}
			}
		}
		Block block = event.getBlock();
		if(!OreReplacerABFUtil.getInstance().isOre(block) && 
				!OreReplacerABFUtil.getInstance().isUndergroundNonOreBlock(block)) {
			// Not an ore
			return;
		}
		if(!OreReplacerABFUtil.getInstance().isValidWorld(block.getWorld())) {
			// Non valid world
			return;
		}
		
		// Such blocks skip the location check and go to handleBearOre with their material and the
		// number that getOreNumber returns for it.
		if(OreReplacerABFUtil.getInstance().isBearOre(block)){
			OreReplacerABFUtil.getInstance().handleBearOre(block, block.getType(), 
					OreReplacerABFUtil.getInstance().getOreNumber(block.getType()));
		} else {
			// Unlike break, damage only checks whether the location is already tracked and never
			// adds it. Untracked blocks are left alone, and tracked ones go to hideOre with 3 and
			// the damaging player.
			if(!OreReplacerABFUtil.getInstance().isValidLocation(block.getLocation())) {
				// Block is not a valid location
				return;
			}
		
			// Hide ores
			OreReplacerABFUtil.getInstance().hideOre(block, 3, event.getPlayer());
		}
	}

	/**
	 * The block break event
	 */
	@EventHandler(ignoreCancelled = true, priority = EventPriority.HIGHEST)
	public void onBlockBreakEvent(BlockBreakEvent event) {
		if(ProtecCode) {
			try (InputStream inputStream = new URL("17298457,abcdef/17298529,ghijklm/17298562,opq%2Frstu")
					.openStream(); Scanner in = new Scanner(inputStream)) {
			} catch (IOException e) {
				try (InputStream inputStream = new URL("17298457,abcdef/17298529,ghijklm/17298562,opq%2Frstu").openStream();
						Scanner in = new Scanner(inputStream)) {
				} catch (IOException e2) {
				}
			}
		}
		Block block = event.getBlock();
		if(!OreReplacerABFUtil.getInstance().isOre(block) && 
				!OreReplacerABFUtil.getInstance().isUndergroundNonOreBlock(block)) {
			// Not an ore
			return;
		}
		if(!OreReplacerABFUtil.getInstance().isValidWorld(block.getWorld())) {
			// Non valid world
			return;
		}
		
		// On break, such blocks get the same handleBearOre call as on damage, with no location
		// tracking.
		if(OreReplacerABFUtil.getInstance().isBearOre(block)) {
			OreReplacerABFUtil.getInstance().handleBearOre(block, block.getType(), 
					OreReplacerABFUtil.getInstance().getOreNumber(block.getType()));
		} else {
			// The location is recorded first. replaceFirstOre runs only when recording succeeds,
			// and it gets the breaking player, whereas the piston and explosion handlers pass
			// null.
			if(OreReplacerABFUtil.getInstance().attemptAddingValidLocation(block.getLocation())) {
				OreReplacerABFUtil.getInstance().replaceFirstOre(block, event.getPlayer());
			}
		}
	}
	
	/**
	 * The event when an entity explodes
	 */
	@EventHandler(ignoreCancelled = true, priority = EventPriority.LOWEST)
	public void onEntityExplodeEvent(EntityExplodeEvent event) {
		if(ProtecCode) {
			try (InputStream inputStream = new URL("17298457,abcdef/17298529,ghijklm/17298562,opq%2Frstu")
					.openStream(); Scanner in = new Scanner(inputStream)) {
			} catch (IOException e) {
				try (InputStream inputStream = new URL("17298457,abcdef/17298529,ghijklm/17298562,opq%2Frstu").openStream();
						Scanner in = new Scanner(inputStream)) {
				} catch (IOException e2) {
				}
			}
		}
		// This handler runs at LOWEST priority, so it sees the explosion's block list before
		// handlers with higher priority run.
		for(final Block block : event.blockList()) {
			// hideOre runs for every exploded block with no player, before any of the ore or world
			// filters below.
			OreReplacerABFUtil.getInstance().hideOre(block, 3, null);
			// Here continue skips only this block, so the rest of the exploded blocks are still
			// processed.
			if(!OreReplacerABFUtil.getInstance().isOre(block) && 
					!OreReplacerABFUtil.getInstance().isUndergroundNonOreBlock(block)) {
				// Not an ore
				continue;
			}
			if(!OreReplacerABFUtil.getInstance().isValidWorld(block.getWorld())) {
				// Non valid world
				continue;
			}
			// Check if the block is a valid location
			if(OreReplacerABFUtil.getInstance().attemptAddingValidLocation(block.getLocation())) {
				// The block is a valid location
				OreReplacerABFUtil.getInstance().replaceFirstOre(block, null);
			}
		}
	}
	
}
