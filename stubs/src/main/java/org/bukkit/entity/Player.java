/*
 * Only kickPlayer is declared, unlike Bukkit's far larger Player.
 */
package org.bukkit.entity;

import org.bukkit.OfflinePlayer;
import org.bukkit.command.CommandSender;

/** Stand-in for Bukkit's Player. */
public interface Player extends OfflinePlayer, CommandSender {

	void kickPlayer(String message);
}
