/*
 * Tests each bridge method of the iMin React Native module by obtaining it through
 * IminPrinterPackage, as the host app would, and then reading the SDK's command log. Every call on
 * the module is checked as the text line the SDK stub records, in order. A new
 * ReactApplicationContext is made before each test, and the stub's getInstance replaces its
 * instance when the context differs, so each test starts with an empty log and an uninitialised
 * status.
 */
package com.cyleto.iminprinter;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.facebook.react.bridge.JavaOnlyArray;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.imin.printerlib.IminPrintUtils;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class IminPrintingModuleTest {
  private IminPrintingModule module;
  private List<String> printed;

  @Before
  public void registerPackage() {
    ReactApplicationContext context = new ReactApplicationContext(RuntimeEnvironment.getApplication());
    IminPrinterPackage reactPackage = new IminPrinterPackage();
    List<NativeModule> modules = reactPackage.createNativeModules(context);
    assertEquals(1, modules.size());
    assertEquals("IminPrinter", modules.get(0).getName());
    assertTrue(reactPackage.createViewManagers(context).isEmpty());
    module = (IminPrintingModule) modules.get(0);
    // This is the live list rather than a copy, so commands from later module calls appear here
    // without fetching it again; it only matches if the module uses the instance for this same
    // context.
    printed = IminPrintUtils.getInstance(context).commands;
  }

  @Test
  public void initPrinterMakesTheStatusReady() throws Exception {
    // A status of -1 before initPrinter and 0 after are the values the stub holds.
    assertEquals(-1, module.getPrinterStatus());
    module.initPrinter();
    assertEquals(0, module.getPrinterStatus());
    // Reflection confirms that getPrinterStatus is a blocking synchronous React method, so
    // JavaScript receives the int directly instead of through a promise.
    assertTrue(IminPrintingModule.class.getMethod("getPrinterStatus")
        .getAnnotation(com.facebook.react.bridge.ReactMethod.class).isBlockingSynchronousMethod());
  }

  @Test
  public void setsAlignmentSizeAndWidth() {
    module.setAlignment("LEFT");
    module.setAlignment("CENTER");
    module.setAlignment("left");
    module.setFontSize(26);
    module.setTextWidth(384);
    // The log pins the mapping: LEFT gives 0, CENTER gives 1 and lowercase left gives 2, so only
    // the exact upper-case name yields 0.
    assertEquals(asList("align 0", "align 1", "align 2", "size 26", "width 384"), printed);
    assertThrows(NullPointerException.class, () -> module.setAlignment(null));
  }

  @Test
  public void printsText() {
    module.printNormalText("Hello");
    assertEquals(asList("text Hello"), printed);
  }

  @Test
  public void printsKeyValueColumnsOrNothingOnAWrongType() {
    JavaOnlyArray weights = JavaOnlyArray.of(1, 1);
    JavaOnlyArray aligns = JavaOnlyArray.of(0, 2);
    JavaOnlyArray sizes = JavaOnlyArray.of(26, 26);
    // A number among the texts makes the call throw before anything reaches the SDK, which the
    // empty log on the next line confirms.
    assertThrows(RuntimeException.class,
        () -> module.printKeyValue(JavaOnlyArray.of("Total", 9.5), weights, aligns, sizes));
    assertTrue(printed.isEmpty());
    module.printKeyValue(JavaOnlyArray.of("Total", "9.50"), weights, aligns, sizes);
    // The stub writes the four arrays with Arrays.toString and no separator between them.
    assertEquals(asList("columns [Total, 9.50][1, 1][0, 2][26, 26]"), printed);
  }

  @Test
  public void printsQrCode() {
    module.setQrCodeSize(6);
    module.printQrCode("https://example.com", 6);
    assertEquals(asList("qrsize 6", "qr https://example.com 6"), printed);
  }

  @Test
  public void feedsAndCutsPaper() {
    module.feed(3);
    module.cutPaper();
    // cutPaper is logged as the stub's partialCut entry, after the feed.
    assertEquals(asList("feed 3", "cut"), printed);
  }
}
