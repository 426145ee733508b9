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
  public SerializeConfig serializeConfig = SerializeConfig.getGlobalInstance();
  public ParserConfig parserConfig = ParserConfig.getGlobalInstance();
  /**
   * Starts with one serializer feature; the empty arrays below mean no serialize filters or parser
   * features until set.
   */
  public SerializerFeature[] serializerFeatures = {SerializerFeature.BrowserSecure};
  public SerializeFilter[] serializeFilters = new SerializeFilter[]{};
  public Feature[] features = new Feature[]{};
  public boolean writeContentLength = true;
}
