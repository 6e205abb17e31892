/*
 * Handles /biban: builds a reason from every argument after the player name, marks that player's
 * UUID as banned in plugins/BanIndex/Bans.yml with the reason plus the sender's name, then kicks
 * the player if online. Bans.yml is reloaded from disk on each call, so changes made by other
 * commands are seen.
 */
package de.obralio.banindex;

import java.io.File;
import java.io.IOException;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class Ban implements CommandExecutor {

/**
 * Reset to empty on each successful ban and kept as instance state between calls.
 */
String banMessage;
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        File Banfile = new File("plugins/BanIndex", "Bans.yml");
        FileConfiguration Bans = YamlConfiguration.loadConfiguration(Banfile);
		
		if(cmd.getName().equalsIgnoreCase("biban") && sender.hasPermission("banindex.ban")) {
			// needs a player name and a reason
			if(args.length > 1) {
				OfflinePlayer t = Bukkit.getOfflinePlayer(args[0]);
				UUID id = t.getUniqueId();
				// Example: args "Steve", "griefing", "spawn" give "griefing spawn " with a
				// trailing space.
				this.banMessage = "";
				for(int i=1; i < args.length; i++)
					banMessage = banMessage + args[i] + ' ';
				
				Bans.set(id+".is", true);
				Bans.set(id+".Reason", this.banMessage+" | §6From: "+sender.getName());
				try {
					Bans.save(Banfile);
			    } catch (IOException e) {
			    	e.printStackTrace();
				}
				
				// The kick text uses the reason without the sender suffix, with & turned into §
				// color codes.
				if(t.isOnline()) ((Player)t).kickPlayer(this.banMessage.replace("&", "§"));
				sender.sendMessage("§aThe Player "+t.getName()+" is Banned!");
			}
		}
		return true;
	}
}
