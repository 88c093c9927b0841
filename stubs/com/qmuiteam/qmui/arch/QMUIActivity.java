package com.qmuiteam.qmui.arch;

import androidx.appcompat.app.AppCompatActivity;

/** Stand-in for QMUIActivity (QMUI's arch module; no registry serves it): a plain AppCompatActivity. */
public class QMUIActivity extends AppCompatActivity {
}
