/*
 * Answers /biinfo by looking up the named player's UUID and reporting two statuses: the local ban
 * from Bans.yml and the index ban from BanIndex.yml. Both files are read fresh on each call, and a
 * stored reason has & turned into § color codes before it is sent.
 */
package de.obralio.banindex;

import java.io.File;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class Info implements CommandExecutor {
	
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		File file = new File("plugins/BanIndex", "BanIndex.yml");
	    FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
	    File Banfile = new File("plugins/BanIndex", "Bans.yml");
        FileConfiguration Bans = YamlConfiguration.loadConfiguration(Banfile);
		
		if(cmd.getName().equalsIgnoreCase("biinfo") && sender.hasPermission("banindex.info")) {
    		  // Expects the player name in args[0].
    		  OfflinePlayer t = Bukkit.getOfflinePlayer(args[0]);
    		  if(t != null) {
	    		  UUID id = t.getUniqueId();
		    		  // getBoolean returns false for a missing key, so a player who was never
		    		  // banned reports Not Banned, as does one whose is flag was set to false.
		    		  if (Bans.getBoolean(id+".is")
		    		          && Bans.get(id+".is") != null) {
		    		        if (Bans.getBoolean(id+".is")) sender.sendMessage("§6Local: §cBanned for: §4"+Bans.getString(id+".Reason").replace("&", "§"));
		    		  }
		    		  else sender.sendMessage("§6Local: §aNot Banned!");
		    		  
		    		  // Same check against BanIndex.yml, whose entries use the same "<uuid>.is"
		    		  // and "<uuid>.Reason" keys.
		    		  if (cfg.getBoolean(id+".is") && cfg.get(id+".is") != null) {
			    	  	    if (cfg.getBoolean(id+".is")) sender.sendMessage("§6BanIndex: §cBanned for: §4"+cfg.getString(id+".Reason").replace("&", "§"));
		    		  }
		    		  else sender.sendMessage("§6BanIndex: §aNot Banned!");
    		  }
		}

		return true;
	}

}
