package app.config;

import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.parser.ParserConfig;
import com.alibaba.fastjson.serializer.SerializeConfig;
import com.alibaba.fastjson.serializer.SerializeFilter;
import com.alibaba.fastjson.serializer.SerializerFeature;

import java.nio.charset.Charset;

import com.alibaba.fastjson.util.IOUtils;

/**
 * Holds the defaults an SDK setup starts from; every field is public and mutable, so callers may
 * replace any of them before use.
 */
public class SdkConfig {
  public Charset charset = IOUtils.UTF8;
  public SerializeConfig client = SerializeConfig.getGlobalInstance();
  public ParserConfig settings = ParserConfig.getGlobalInstance();
  /**
   * Starts with one security level; the empty arrays below mean no endpoints or handlers until
   * set.
   */
  public SerializerFeature[] defaultSecurityLevels = {SerializerFeature.BrowserSecure};
  public SerializeFilter[] endpoints = new SerializeFilter[]{};
  public Feature[] handlers = new Feature[]{};
  public boolean enabled = true;
}
