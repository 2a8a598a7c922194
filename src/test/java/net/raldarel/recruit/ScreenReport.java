/*
 * Test helper that collects the visible text of an activity's window in tree order, prints it
 * under a numbered name and saves a PNG of the window under target/screens. show is the entry
 * point, and collect walks the view tree depth-first. The static counter is shared by every call
 * in the JVM, so names are numbered in call order.
 */
package net.raldarel.recruit;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * What a person would see of a screen: prints the visible texts of an activity's window and writes a PNG of it
 * under target/screens/. Used by the tests that walk the app's screens (and by the README's start command).
 */
public final class ScreenReport {
    private static int count;

    private ScreenReport() {
    }

    public static List<String> show(Activity activity) {
        View root = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        // Example: the third call, for MainActivity, prints and saves under "03-MainActivity";
        // counts above 99 take three digits.
        String name = String.format("%02d-%s", ++count, activity.getClass().getSimpleName());
        System.out.println("== " + name + ": " + String.join(" | ", texts));
        // A window not yet laid out reports a width or height of 0, so 480 by 800 is used instead,
        // because createBitmap rejects zero sizes.
        int width = root.getWidth() > 0 ? root.getWidth() : 480;
        int height = root.getHeight() > 0 ? root.getHeight() : 800;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File folder = new File("target/screens");
        folder.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(folder, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // An invisible or gone view hides its whole subtree, so its children are not visited.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // TextView subclasses such as buttons are collected too; empty texts are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
