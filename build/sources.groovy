// Runs inside Maven (gmavenplus, generate-sources) after aar.groovy.
// While some first-commit files still miss classes, build/not-yet-compiled.txt lists them (paths under
// src/main/java, one a line). Every other file is copied to target/included-src, which becomes the
// source root of kotlinc and javac. With the list empty or gone, target/included-src is all of src/main/java.
import java.nio.file.Files
import java.nio.file.StandardCopyOption

def base = project.basedir
def src = new File(base, 'src/main/java')
def out = new File(project.build.directory, 'included-src')
def listFile = new File(base, 'build/not-yet-compiled.txt')
def skip = listFile.exists() ? listFile.readLines().collect { it.trim() }.findAll { it && !it.startsWith('#') } as Set : [] as Set
out.deleteDir()
int n = 0
src.eachFileRecurse { f ->
    if (!f.isFile()) return
    def rel = src.toPath().relativize(f.toPath()).toString().replace('\\', '/')
    if (skip.contains(rel)) return
    def dest = new File(out, rel)
    dest.parentFile.mkdirs()
    Files.copy(f.toPath(), dest.toPath(), StandardCopyOption.COPY_ATTRIBUTES)
    n++
}
project.compileSourceRoots.remove(src.path)   // keeps the aapt R sources that aar.groovy added
project.addCompileSourceRoot(out.path)
log.info("sources.groovy: ${n} files compiled, ${skip.size()} not yet")
