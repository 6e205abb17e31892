/*
 * Answers /bi with the command list for senders holding banindex.bi, and ends with a credit line.
 */
package de.obralio.banindex;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class Bi implements CommandExecutor {

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(cmd.getName().equalsIgnoreCase("bi")) {
			if(sender.hasPermission("banindex.bi")) {
				sender.sendMessage("§4>> /bi  -  Commandslist (this)");
				sender.sendMessage("§4>> /biupdate  -  Updates the Global Banlist");
				sender.sendMessage("§4>> /biban <Player> <Reason>  -  Bans a Player");
				sender.sendMessage("§4>> /biunban <Player>  -  Unbans a Player");
				sender.sendMessage("§4>> /biinfo <Player>  -  Show Baninformations of the Player");
			}
			// This line is outside the permission check, so every sender gets it, permitted or
			// not.
			sender.sendMessage("§4-<< BanIndex made by SampleDev >>-");
		}
		return true;
	}

}
