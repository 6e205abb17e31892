/*
 * Handles /biunban: sets the player's "is" flag to false in Bans.yml if a local ban is set,
 * otherwise in BanIndex.yml if an index ban is set, and saves that file. The Reason entry stays in
 * the file.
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

public class Unban implements CommandExecutor {

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		File file = new File("plugins/BanIndex", "BanIndex.yml");
	    FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
        File Banfile = new File("plugins/BanIndex", "Bans.yml");
        FileConfiguration Bans = YamlConfiguration.loadConfiguration(Banfile);
		if(cmd.getName().equalsIgnoreCase("biunban") && sender.hasPermission("banindex.unban")) {
			OfflinePlayer t = Bukkit.getOfflinePlayer(args[0]);
			UUID id = t.getUniqueId();
			
			// Only one file changes per call, so a player banned in both needs a second /biunban
			// to clear the index entry.
			if (Bans.getBoolean(id+".is")) {
				Bans.set(id+".is", false);
	            try {
					Bans.save(Banfile);
				} catch (IOException e) {
					e.printStackTrace();
				}
			} else if (cfg.getBoolean(id+".is")) {
	          cfg.set(id+".is", false);
	            try {
					cfg.save(file);
				} catch (IOException e) {
					e.printStackTrace();
				}
	      }
			
			// Sent even when neither file had a ban for the player.
			sender.sendMessage("§aThe Player "+t.getName()+" is Unbanned!");
		}
		return true;
	}
}
