/*
 * Static helpers with no shared mutable state. They cover the supported asset codes and a custom
 * EVM network check that throws on every path. They also cover a backup-verified lookup that turns
 * failures into false, a device-info builder, and the mapping of one activity JSON row to an
 * ActivityUi.
 */
package ai.pridatra.hd;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public abstract class WalletHelpers {
  /**
   * Four asset codes in a fixed order; supportedAssets refers to the same list instance.
   */
  public static final List SUPPORTED_ASSETS = CollectionsKt.listOf(new String[]{"xlm", "sol", "eth", "base_usdc"});
  public static final List supportedAssets = SUPPORTED_ASSETS;

  /** Validates a custom EVM network; adding one is always refused in this build. */
  public static void addCustomEvmNetwork(Application application, String name, String rpcUrl,
      String chainId, String currencySymbol, String explorerUrl) {
    String networkName = PaymentInboxMapper.requireNonBlank(name, "Network name");
    String defaultRpcUrl = PaymentInboxMapper.requireNonBlank(rpcUrl, "Default RPC URL");
    String symbol = PaymentInboxMapper.requireNonBlank(currencySymbol, "Currency symbol");
    Locale locale = Locale.US;
    String upperSymbol = symbol.toUpperCase(locale);
    String blockExplorerUrl = explorerUrl.trim();
    String chainIdText = PaymentInboxMapper.requireNonBlank(
        PaymentInboxMapper.requireNonBlank(chainId, "Chain ID"), "Chain ID").toLowerCase(locale);
    long parsedChainId;
    try {
      // The chain ID is lowercased first, so 0x89 and 0X89 both parse as hex 137, and 137 parses
      // as decimal. Text that overflows a long or has no digits, such as 0x alone, gets the
      // decimal-or-hex message.
      if (chainIdText.startsWith("0x")) {
        parsedChainId = Long.parseLong(chainIdText.substring(2), 16);
      } else {
        parsedChainId = Long.parseLong(chainIdText);
      }
      // This IllegalArgumentException is not a NumberFormatException, so it escapes the catch
      // below. Inputs 0 and -5 both report greater than 0.
      if (parsedChainId <= 0L) {
        throw new IllegalArgumentException("Chain ID must be greater than 0");
      }
    } catch (NumberFormatException e) {
      throw new IllegalArgumentException("Chain ID must be a decimal number or 0x-prefixed hex value");
    }
    if (upperSymbol.length() > 12) {
      throw new IllegalArgumentException("Currency symbol must be 12 characters or fewer");
    }
    PaymentInboxMapper.requireValidUrl(defaultRpcUrl, "Default RPC URL");
    if (blockExplorerUrl.length() > 0) {
      PaymentInboxMapper.requireValidUrl(blockExplorerUrl, "Block explorer URL");
    }
    System.currentTimeMillis();
    if (parsedChainId <= 0L) {
      InboxStore.parseChainId(networkName);
    }
    upperSymbol.trim().toUpperCase();
    // Any input that passes every check above ends here with an IllegalStateException, so this
    // method never records a network.
    synchronized (PaymentInboxMapper.class) {
      throw new IllegalStateException("Custom EVM networks are disabled in the testnet build");
    }
  }

  /**
   * Any Exception from SecureWalletStore is logged at debug level and read as not verified; Errors
   * still propagate.
   */
  public static boolean isBackupVerified(Context context) {
    Intrinsics.checkNotNullParameter(context, "context");
    boolean backupVerified;
    try {
      backupVerified = SecureWalletStore.isBackupVerified(context);
    } catch (Exception e) {
      Log.d(
          "SettingsRepository",
          "backupVerified check failed; defaulting false: " + e);
      backupVerified = false;
    }
    return backupVerified;
  }

  /**
   * The device token is requested before its label is read. Its return value is discarded, and
   * only the id and the label reach DeviceInfoUi.
   */
  public static DeviceInfoUi buildDeviceInfo(Application application) {
    String deviceId = InboxStore.deviceId(application);
    SecureWalletStore.deviceToken(application);
    return new DeviceInfoUi(deviceId, SecureWalletStore.deviceTokenLabel(application));
  }

  /**
   * Status maps to tone case-insensitively under Locale.ROOT. broadcasted and confirmed give safe,
   * expired and cancelled give expired, and rejected and failed give danger. Anything else,
   * including a missing status, gives info.
   */
  public static ActivityUi toActivityUi(JSONObject row) {
    String status = row.optString("status", "");
    Intrinsics.checkNotNull(status);
    String tone;
    String lowerCase = status.toLowerCase(Locale.ROOT);
    Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
    switch (lowerCase) {
      case "broadcasted":
        tone = "safe";
        break;

      case "confirmed":
        tone = "safe";
        break;

      case "expired":
        tone = "expired";
        break;

      case "cancelled":
        tone = "expired";
        break;

      case "rejected":
        tone = "danger";
        break;

      case "failed":
        tone = "danger";
        break;

      default:
        tone = "info";
    }
    String title = row.optString("title", "Transfer");
    Intrinsics.checkNotNullExpressionValue(title, "optString(...)");
    // The subtitle joins status and network with a middle dot and drops blank parts. confirmed
    // with stellar gives confirmed · stellar, an empty status with sol gives sol, and two blank
    // parts give an empty string.
    String[] elements = {status, row.optString("network", "")};
    List list = CollectionsKt.listOf(elements);
    ArrayList collection = new ArrayList();
    for (Object element : list) {
      String it = (String) element;
      Intrinsics.checkNotNull(it);
      if (!StringsKt.isBlank(it)) {
        collection.add(element);
      }
    }
    String subtitle = CollectionsKt.joinToString(collection, " · ", "", "", -1, "...", null);
    // Amount and asset are joined with a space and then trimmed, so 12.5 with xlm gives 12.5 xlm,
    // and a missing amount leaves just xlm.
    String amountName = row.optString("amount", "") + " " + row.optString("asset", "");
    String amountText = StringsKt.trim(amountName).toString();
    String asset = row.optString("asset", "");
    return new ActivityUi(title, subtitle, amountText, tone,
        asset);
  }
}
