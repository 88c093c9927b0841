/*
 * All four tab buttons share one onClick. It either replaces the fragment in container with a new
 * instance or, for tab_edit, starts EditActivity and leaves the current fragment in place. show
 * commits a replace transaction, which runs after the click returns rather than at once. Any id
 * other than memo, mind or edit falls to the diary, so tab_log needs no case of its own.
 */
package note.book.zten;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import note.book.zten.activity.EditActivity;
import note.book.zten.base.BaseActivity;
import note.book.zten.fragment.LogFrament;
import note.book.zten.fragment.MemoFrament;
import note.book.zten.fragment.MindFragment;

/**
 * The start: hosts the diary, memo and documents screens, switched by the bottom buttons; 涂色
 * opens the colouring screen.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initViews() {
        findViewById(R.id.tab_log).setOnClickListener(this);
        findViewById(R.id.tab_memo).setOnClickListener(this);
        findViewById(R.id.tab_mind).setOnClickListener(this);
        findViewById(R.id.tab_edit).setOnClickListener(this);
        // After the activity is recreated, the fragment manager restores the tab that was shown.
        // Only an empty container gets the diary here; otherwise the restored tab would be swapped
        // for the diary.
        if (getSupportFragmentManager().findFragmentById(R.id.container) == null) {
            show(new LogFrament());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tab_memo:
                show(new MemoFrament());
                break;
            case R.id.tab_mind:
                show(new MindFragment());
                break;
            case R.id.tab_edit:
                startActivity(new Intent(this, EditActivity.class));
                break;
            default:
                show(new LogFrament());
                break;
        }
    }

    private void show(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }
}
