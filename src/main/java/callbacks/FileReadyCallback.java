/*
 * Keeps the file handed to onFileReady beside the rule and model it was created for, so later code
 * can read it from ruleFile.
 */
package callbacks;

import java.io.File;

import download.FileCallback;
import model.RuleInfo;
import model.RuleModel;

/** Keeps the downloaded rule file of a model's rule entry. */
public final class FileReadyCallback implements FileCallback {
    public final int kind;
    public final RuleInfo rule;
    public final RuleModel model;
    /**
     * Null until onFileReady runs; each later call replaces the stored file.
     */
    public File ruleFile;

    public FileReadyCallback(int kind, RuleInfo rule, RuleModel model) {
        this.kind = kind;
        this.rule = rule;
        this.model = model;
    }

    @Override
    public void onFileReady(File file) {
        this.ruleFile = file;
    }
}
