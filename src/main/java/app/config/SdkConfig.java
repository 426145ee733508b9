package app.config;

import app.settings.ConfigEntry;
import app.settings.SettingsProvider;

import app.network.NetworkClient;
import app.network.Endpoint;
import app.network.SecurityLevel;

import java.nio.charset.Charset;

import app.util.CharsetDefaults;

/**
 * Holds the defaults an SDK setup starts from; every field is public and mutable, so callers may
 * replace any of them before use.
 */
public class SdkConfig {
  public Charset charset = CharsetDefaults.DEFAULT_CHARSET;
  public NetworkClient client = NetworkClient.defaultClient();
  public SettingsProvider settings = SettingsProvider.defaultSettings();
  /**
   * Starts with one security level; the empty arrays below mean no endpoints or handlers until
   * set.
   */
  public SecurityLevel[] defaultSecurityLevels = {SecurityLevel.BrowserSecure};
  public Endpoint[] endpoints = new Endpoint[]{};
  public ConfigEntry[] handlers = new ConfigEntry[]{};
  public boolean enabled = true;
}
