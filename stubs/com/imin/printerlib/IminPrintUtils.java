// Stand-in for the iMin printer SDK, as no printer is here: it prints nothing, and keeps each
// command it is given, in order, as one line in `commands`. getPrinterStatus: -1 until initPrinter.
package com.imin.printerlib;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class IminPrintUtils {
  private static IminPrintUtils instance;
  private Context context;
  private int status = -1;
  public final List<String> commands = new ArrayList<>();

  public static synchronized IminPrintUtils getInstance(Context context) {
    if (instance == null || instance.context != context) {
      instance = new IminPrintUtils();
      instance.context = context;
    }
    return instance;
  }

  public int getPrinterStatus() {
    return status;
  }

  public void initPrinter(int connectType) {
    status = 0;
    commands.add("init " + connectType);
  }

  public void setAlignment(int alignment) {
    commands.add("align " + alignment);
  }

  public void setTextSize(int size) {
    commands.add("size " + size);
  }

  public void setTextWidth(int width) {
    commands.add("width " + width);
  }

  public void printText(String text) {
    commands.add("text " + text);
  }

  public void printColumnsText(String[] texts, int[] weights, int[] aligns, int[] sizes) {
    commands.add("columns " + Arrays.toString(texts) + Arrays.toString(weights)
        + Arrays.toString(aligns) + Arrays.toString(sizes));
  }

  public void printAndFeedPaper(int lines) {
    commands.add("feed " + lines);
  }

  public void partialCut() {
    commands.add("cut");
  }

  public void setQrCodeSize(int size) {
    commands.add("qrsize " + size);
  }

  public void printQrCode(String data, int moduleSize) {
    commands.add("qr " + data + " " + moduleSize);
  }
}
