/*
 * Exposes a printer helper to JavaScript under the name IminPrinter. The constructor fetches the
 * helper through getInstance, and each bridge method forwards its arguments to a single helper
 * call. For column printing, JavaScript arrays are first converted to Java arrays. Only
 * getPrinterStatus runs synchronously and returns a value; the other methods return nothing.
 */
package com.cyleto.iminprinter;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.imin.printerlib.IminPrintUtils;

public class IminPrintingModule extends ReactContextBaseJavaModule {
  private final ReactApplicationContext reactContext;
  private IminPrintUtils mIminPrintUtils;
  public IminPrintingModule(ReactApplicationContext reactContext) {
    super(reactContext);
    this.reactContext = reactContext;
    mIminPrintUtils = IminPrintUtils.getInstance(this.reactContext);
  }

  /**
   * Copies each element as a string into an array of the same length, so an empty input gives an
   * empty array.
   */
  public static String[] toArrayString(ReadableArray array) {
    String[] arr = new String[array.size()];

    for (int i = 0; i < array.size(); i++) {
      arr[i] = array.getString(i);
    }
    
    return arr;
  }

  public static int[] toArrayInt(ReadableArray array) {
    int[] arr = new int[array.size()];

    for (int i = 0; i < array.size(); i++) {
      arr[i] = array.getInt(i);
    }
    
    return arr;
  }
    
  // 0 = left, 1 = center, anything else = right (2)
  @ReactMethod
  public void setAlignment(String value) {
    // Matching is case-sensitive, so "left" falls through to 2, and a null value throws on equals.
    mIminPrintUtils.setAlignment(value.equals("LEFT") ? 0 : (value.equals("CENTER") ? 1 : 2));
  }
  
  @ReactMethod
  public void setFontSize (int size) {
    mIminPrintUtils.setTextSize(size);
  };

  @ReactMethod
  public void setTextWidth (int size) {
    mIminPrintUtils.setTextWidth(size);
  };
  

  @ReactMethod
  public void initPrinter () {
    mIminPrintUtils.initPrinter(0);
  };

  /**
   * Because this is a blocking synchronous method, the JavaScript call waits for the status number
   * instead of receiving a promise.
   */
  @ReactMethod(isBlockingSynchronousMethod = true)
  public int getPrinterStatus () {
    return mIminPrintUtils.getPrinterStatus();
  };


  @ReactMethod
  public void feed(int value) {
    mIminPrintUtils.printAndFeedPaper(value);
  }

  @ReactMethod
  public void cutPaper() {
    mIminPrintUtils.partialCut();
  }
  

  @ReactMethod
  public void printNormalText(String text) {
    mIminPrintUtils.printText(text);
  };


  /**
    * This function is to print key and value text on same line
    * @param text Value of various text length
    * @param width Value of various weight
    * @param align Value of alignment
    * @param size Value of text size per column
  **/
  @ReactMethod
  public void printKeyValue(ReadableArray text,ReadableArray width,ReadableArray align,ReadableArray size) {

    // The four arrays are read in parallel, one entry per column; for example, text
    // ["Total","5.00"] pairs with two weights, two alignments and two sizes.
    String[] valueText =   toArrayString(text);
    int[] valueWeight =  toArrayInt(width);
    int[] valueAlign =   toArrayInt(align);
    int[] textSize = toArrayInt(size);

    mIminPrintUtils.printColumnsText(valueText, valueWeight,valueAlign,textSize);
  };


  @ReactMethod
  public void setQrCodeSize(int size) {
    mIminPrintUtils.setQrCodeSize(size);
  };

  
  @ReactMethod
  public void printQrCode(String data, int modulesize) {
    mIminPrintUtils.printQrCode(data, modulesize);
  };
  
  @Override
  public String getName() {
      // JavaScript reaches this module as NativeModules.IminPrinter.
      return "IminPrinter";
  }
}
