package de.obralio.banindex;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class Bi implements CommandExecutor {

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		CommandSender p = sender;
		if(cmd.getName().equalsIgnoreCase("bi")) {
			if(p.hasPermission("banindex.bi")) {
				p.sendMessage("§4>> /bi  -  Commandslist (this)");
				p.sendMessage("§4>> /biupdate  -  Updates the Global Banlist");
				p.sendMessage("§4>> /biban <Player> <Reason>  -  Bans a Player");
				p.sendMessage("§4>> /biunban <Player>  -  Unbans a Player");
				p.sendMessage("§4>> /biinfo <Player>  -  Show Baninformations of the Player");
			}
			p.sendMessage("§4-<< BanIndex made by SampleDev >>-");
		}
		return true;
	}

}
