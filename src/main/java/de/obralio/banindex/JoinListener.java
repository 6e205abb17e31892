package de.obralio.banindex;

import java.io.File;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerLoginEvent;

public class JoinListener implements Listener {

	  @EventHandler
	  public void login(PlayerLoginEvent e) {
		  Player p = e.getPlayer();
	      UUID id = p.getUniqueId();
	      File file = new File("plugins/BanIndex", "BanIndex.yml");
	      FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
	      File file2 = new File("plugins/BanIndex", "Bans.yml");
	      FileConfiguration cfg2 = YamlConfiguration.loadConfiguration(file2);
		  
	      if (cfg2.getBoolean(new StringBuilder(String.valueOf(id.toString())).append(".is").toString())) {
	    		e.disallow(PlayerLoginEvent.Result.KICK_BANNED, cfg2.getString(id+".Reason").replace("&", "§"));
	            e.setKickMessage(cfg2.getString(id+".Reason").replace("&", "§"));
	            for (Player admin : Bukkit.getOnlinePlayers()) {
	                if (admin.hasPermission("banindex.see"))
	                  admin.sendMessage(new StringBuilder("§7The Banned Player '").append(p.getName()).append("' tried to Join the game.").toString());
	    		}
		  } else if (cfg.getBoolean(new StringBuilder(String.valueOf(id.toString())).append(".is").toString())) {
	    		e.disallow(PlayerLoginEvent.Result.KICK_BANNED, cfg.getString(id+".Reason").replace("&", "§"));
	            e.setKickMessage(cfg.getString(id+".Reason").replace("&", "§"));
	            for (Player admin : Bukkit.getOnlinePlayers()) {
	                if (admin.hasPermission("banindex.see"))
	                  admin.sendMessage(new StringBuilder("§7The Player '").append(p.getName()).append("' is banned by the BanIndex!").toString());
	    		}
	      }
	  }
	  
	  
	  
}
