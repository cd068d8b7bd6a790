/*
 * Static helpers that send fixed feedback text: a console line when a non-player runs a command,
 * and chat replies telling a player of missing permission, a disabled command, too little money,
 * or the available effect commands. They keep no state, so callers may use them in any order.
 */
package eu.Sybetra.EffectCommands.utils;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.command.Command;
import org.bukkit.entity.Player;

public class Constructors {
   public static void NoPlayer() {
      System.out.println(Strings.CONSOLE_PREFIX + "Just IngameUsers can unse this command.");
   }

   public static void NoPerms(Player p) {
      p.sendMessage("§cYou dont have enough Permissions to use this Command.");
   }
   public static void DisabledCmd(Player p, Command cmd) {
      p.sendMessage("§cCommand" + " §4" + cmd.getName() + "§c is disabled." );
   }
   public static void NotEnoughMoney(Player p, Economy econ){
      // The boxed balance is printed in Double's text form, so a balance of 12.5 shows as 12.5
      // followed directly by the plural currency name, with no space between them.
      Double money = econ.getBalance(p);
      p.sendMessage("§cYou dont have enough Money to use this Command.");
      p.sendMessage("§cYou have" + " §4" + money + econ.currencyNamePlural() + "§c.");
   }
   public static void HelpMessages(Player p) {
      p.sendMessage("§7---------[§6 EffectCommands §7]---------");
      p.sendMessage(" ");
      p.sendMessage("§6/JumpBoost <amplifier>§8 - §7JumpBoost");
      p.sendMessage("§6/SpeedBoost <amplifier>§8 - §7SpeedBoost");
      p.sendMessage("§6/Strength <amplifier>§8 - §7Strength");
      p.sendMessage("§6/Resistance <amplifier>§8 - §7Resistance");
      p.sendMessage("§6/FireResistance <amplifier>§8 - §7FireRes.");
      p.sendMessage("§6/NightVision <amplifier>§8 - §7NightVis.");
      p.sendMessage("§6/WaterBreathing <amplifier>§8 - §7WaterBr.");
      p.sendMessage("§6/Haste <amplifier>§8 - §7Haste");
   }
}
